package app.text;

// A cipher transform of an AEAD suite: iv access and the last step.
public interface Transformer {

    /**
     * Callers read and replace the iv between transforms.
     */
    byte[] getIv();

    void setIv(byte[] iv);

    void finish() throws DecodeException;

    byte[] transform(byte[] input, int offset, int padding);
}
