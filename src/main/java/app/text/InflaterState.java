/*
 * Holds a pending count and an Inflater in raw-deflate (nowrap) mode.
 */
package app.text;

import java.util.zip.Inflater;

public class InflaterState {
    public int pending;
    public Inflater inflater;

    public InflaterState() {
        pending = 0;
        inflater = new Inflater(true);
    }
}
