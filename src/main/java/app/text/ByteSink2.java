package app.text;

public abstract class ByteSink2 {
    public abstract void write(byte[] data);
}
