package app.text;

// Encoded bytes; trailer tells that an end-of-contents mark follows them.
public class EncodedBlock {

    /**
     * Starts empty rather than null, so data can be read before it is set.
     */
    public byte[] data = Constants.EMPTY;
    public int trailer;
}
