package app.text;

// DSA key numbers, unsigned big-endian.
public class DsaKeyParams {

    /**
     * p, q and g are the domain, x is the private number and y the public one, as the spec
     * builders take them.
     */
    public byte[] p;
    public byte[] q;
    public byte[] g;
    public byte[] x;
    public byte[] y;
}
