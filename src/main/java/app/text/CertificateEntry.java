package app.text;

// A name entry of a certificate (subject alternative name) and its bytes.
public class CertificateEntry {

    public static class Data {
        public byte[] bytes = Constants.EMPTY;

        /**
         * Returns the array itself, not a copy, so writes to it change bytes.
         */
        public byte[] value() {
            return bytes;
        }
    }

    public Data data = new Data();
}
