package app.text;

// Whether the legacy digests (MD5) may run.
public class LoadState {

    /**
     * Static and mutable; a change affects every user in the process.
     */
    public static boolean STRICT_LOAD_MODE = true;
}
