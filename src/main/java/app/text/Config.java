package app.text;

// Settings of a structure decoder: the largest content it takes.
public class Config {

    /**
     * 0 until a caller sets it.
     */
    public int limit;
}
