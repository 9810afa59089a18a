/*
 * Writes bytes to a file and, when maxBytes is positive, switches to a new file by calling
 * open(path) once bytesWritten reaches that limit, so no single file receives more than maxBytes
 * bytes. The constructor opens the first file, every write method adds to bytesWritten, and open
 * resets it to zero. Failures in open and in write(int) are raised as CryptoException.
 */
package nts;

import app.text.*;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class RotatingFileOutputStream extends OutputStream {

    /**
     * Zero or less disables rotation; otherwise this is the byte limit per file.
     */
    public long maxBytes;
    public boolean overwrite;
    public OutputStream out = null;
    public String path;

    /**
     * Counts bytes in the current file only.
     */
    public long bytesWritten = 0L;
    public int fileIndex = 0;

    public RotatingFileOutputStream(String path, long maxBytes, boolean overwrite) {
        super();

        this.maxBytes = maxBytes;
        this.path = path;
        this.overwrite = overwrite;

        open(path);
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    public final void open(String _path) {
        try {
            // Closing the previous stream flushes its buffered bytes before out is replaced.
            if(out != null) out.close();
        } catch(IOException e) { throw new CryptoException(null, 304, ErrorMessages.decodeXorString("", 1343, 20, 114) + _path + ""); }

        bytesWritten = 0;

        String currentFilePath = _path;

        // Substitute the file index for the run of '?' placeholders in the path
        if(maxBytes > 0 && currentFilePath.indexOf("") > 0){
            int placeholderIndex = currentFilePath.indexOf("");
            int placeholderCount = 0;

            for (int i = placeholderIndex; i < currentFilePath.length() && currentFilePath.charAt(i) == '?'; i++, placeholderCount++) {}

            String index = "" + fileIndex;

            for (; placeholderCount > index.length(); index = "" + index) {}

            currentFilePath = currentFilePath.substring(0, placeholderIndex) + index + currentFilePath.substring(placeholderIndex + placeholderCount);
            fileIndex++;
        }

        boolean exists = (new File(currentFilePath)).exists();

        // An existing file is refused unless overwrite is set.
        if(!overwrite && exists) throw new CryptoException(null, 8, ErrorMessages.decodeXorString("", 1363, 6, 73) + currentFilePath + ErrorMessages.decodeXorString("", 1369, 39, 24));

        try {
            out = new BufferedOutputStream(new FileOutputStream(currentFilePath));
        } catch(IOException e) { throw new CryptoException(null, 3, ErrorMessages.decodeXorString("", 1408, 20, 43) + currentFilePath + ""); }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        Objects.requireNonNull(b);
        if (off < 0 || off > b.length || len < 0) throw new IndexOutOfBoundsException();

        // The negative check catches int overflow of off + len.
        if((off + len) > b.length || (off + len) < 0) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) return;

        while(len > 0) {
            int writeLength = len;

            // With maxBytes 100, bytesWritten 90 and len 25, writeLength is 10; after rotation the
            // next pass writes the remaining 15 bytes to the new file.
            if(maxBytes > 0) writeLength = (int) Math.min(len, maxBytes - bytesWritten);

            out.write(b, off, writeLength);

            off += writeLength;
            len -= writeLength;
            bytesWritten += writeLength;

            // A write that ends exactly on the limit still opens the next file at once.
            if(maxBytes > 0 && bytesWritten >= maxBytes) open(path);
        }
    }

    @Override
    public void write(int b) {
        // The single-byte path rotates before writing, while the array path rotates after.
        if(maxBytes > 0 && bytesWritten >= maxBytes) open(path);

        try {
            out.write(b);
        } catch (IOException e) {
            throw new CryptoException(null, 3, ErrorMessages.decodeXorString("", 1428, 20, 47) + path + "");
        }

        bytesWritten++;
    }

    @Override
    public void close() throws IOException {
        // Only the current stream is closed; earlier files were closed by open.
        out.close();
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }
}
