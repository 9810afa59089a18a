/*
 * Holds the eight numbers of an RSA private key in CRT form.
 */
package app.text;

// RSA key numbers, unsigned big-endian.
public class RsaKeyParams {

    public byte[] modulus;
    public byte[] publicExponent;
    public byte[] privateExponent;
    public byte[] primeP;
    public byte[] primeQ;
    public byte[] primeExponentP;
    public byte[] primeExponentQ;
    public byte[] crtCoefficient;
}
