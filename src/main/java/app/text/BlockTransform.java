/*
 * Converts bytes between raw and text form with the JDK's Base64 or a hex routine. run picks the
 * direction and moves data between the input and output fields, and mode picks the format. padding
 * shapes base64url output, and strict shapes base64 input.
 */
package app.text;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

// Transforms input into output: run(1) encodes, run(2) decodes, in the format of mode
// (1 base64, 8 hex, 14 base64url). Cipher engines are transforms too.
public class BlockTransform {

    public byte[] input = Constants.EMPTY;
    public byte[] output = Constants.EMPTY;
    public int mode;
    public boolean padding = true;
    public boolean strict = true;
    public Throwable error;
    public Object lock;

    public BlockTransform() {
    }

    public BlockTransform(Throwable error, Object lock) {
        this.error = error;
        this.lock = lock;
    }

    public void run(int direction) {
        // Any direction other than 1 decodes output back into input, so the raw bytes always sit
        // in the input field.
        if (direction == 1) {
            output = encode(input);
        } else {
            input = decode(output);
        }
    }

    private byte[] encode(byte[] data) {
        switch (mode) {
            case 1:
                return Base64.getEncoder().encode(data);
            case 8:
                return Constants.toHex(data).getBytes(StandardCharsets.US_ASCII);
            case 14:
                Base64.Encoder url = Base64.getUrlEncoder();
                return (padding ? url : url.withoutPadding()).encode(data);
            default:
                throw new CryptoException(null, 500, String.valueOf(mode));
        }
    }

    private byte[] decode(byte[] data) {
        try {
            switch (mode) {
                case 1:
                    // When strict, the basic decoder rejects characters outside the alphabet, such
                    // as line breaks; otherwise the MIME decoder skips them.
                    return strict ? Base64.getDecoder().decode(data) : Base64.getMimeDecoder().decode(data);
                case 8:
                    // Two hex digits make one byte, so "0aff" gives {0x0a, (byte) 0xff}. A
                    // trailing odd digit is dropped, and a non-hex pair throws
                    // NumberFormatException, which is caught below as error 501.
                    byte[] bytes = new byte[data.length / 2];
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] = (byte) Integer.parseInt(new String(data, 2 * i, 2, StandardCharsets.US_ASCII), 16);
                    }
                    return bytes;
                case 14:
                    return Base64.getUrlDecoder().decode(data);
                default:
                    throw new CryptoException(null, 500, String.valueOf(mode));
            }
        } catch (IllegalArgumentException e) {
            throw new CryptoException(e, 501, e.getMessage());
        }
    }
}
