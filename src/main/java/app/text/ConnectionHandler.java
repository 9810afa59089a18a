/*
 * Holds a connection's channel state as plain fields that other components read and set directly;
 * its own logic is a few counters and flags. write adds each count to pendingCount, normalizeCount
 * sets that count back to level3, and advance increments phase and, on close, clears open. Status
 * text reaches the owner kept by ConfigStore only when the constructor was given a
 * SessionListener.
 */
package app.text;

// A connection's data channel: buffer size, auto flush, active and paused states, and the count of
// pending writes.
public class ConnectionHandler extends ConfigStore {

    public final Object context;
    public final Object info;
    public boolean active;
    public boolean open;
    public boolean autoFlush;
    public boolean paused;
    public int bufferSize;
    public int pendingCount;
    public int level3;
    public int port;
    public int phase;

    public ConnectionHandler(Object context, Object socket, Object info) {
        super(context);
        this.context = context;
        this.info = info;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isOpen() {
        return open;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBufferSize(int size) {
        this.bufferSize = size;
    }

    public void setAutoFlushEnabled(boolean enabled) {
        this.autoFlush = enabled;
    }

    public void fireSSLStatus(String status) {
        if (owner != null) {
            owner.fireSSLStatus(status);
        }
    }

    // Ends the current step; when closing, the channel is no longer open.
    public void advance(boolean flush, boolean close) {
        // phase grows by one on every call, whatever flush and close are.
        phase++;
        if (close) {
            open = false;
        }
    }

    public void pauseThread() {
        paused = true;
    }

    public void normalizeCount() {
        pendingCount = level3;
    }

    public void write(int count, byte[] data) {
        // Only the count is kept; the bytes are not stored. Example: from 0, write(3, …) then
        // write(5, …) leaves pendingCount at 8.
        pendingCount += count;
    }

    public void writeRange(byte[] data, int offset, int length, int maxValue) {
        // The range is copied out first, so an offset plus length past the end of data throws
        // before any count is added.
        write(length, Constants.slice(data, offset, length));
    }
}
