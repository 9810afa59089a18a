package nts;

// The two buffers a loaded module holds, released at cleanup.
public class ModuleState {

    public static class Buffer {
        public byte[] data = new byte[0];

        /**
         * Closing puts in an empty array rather than null, so close never leaves data null.
         */
        public void close() {
            data = new byte[0];
        }
    }

    public final Buffer primary = new Buffer();
    public final Buffer secondary = new Buffer();
}
