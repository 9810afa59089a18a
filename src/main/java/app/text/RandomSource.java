/*
 * Abstract base whose single method lets subclasses accept a byte array.
 */
package app.text;

public abstract class RandomSource {
    public abstract void write(byte[] data);
}
