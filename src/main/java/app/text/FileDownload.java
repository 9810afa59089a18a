/*
 * A connection handler that writes data into a RandomAccessFile and tracks the file's name, path
 * and position. openFile gets the file from ConfigStore.activeProbe at a given offset. The write
 * overloads send bytes to a stream, to writeRange, or to the open file, and closeFile releases it.
 * finish tears down the transfer while holding the shared lock.
 */
package app.text;

import nts.ErrorMessages;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;

public class FileDownload extends ConnectionHandler {
    static {
        Constants.intern(" ");
        Constants.intern("");
    }

    public Block[] blocks;
    public int blockIndex;
    public ArrayUtil cipherBuffer = new ArrayUtil();
    public int mode;
    public String filePath = "";
    public String fileName = "";
    public RandomAccessFile raf = null;
    public long position = 0L;

    public FileDownload(Object ctx, Object conn) {
        this(ctx, null, conn);
    }

    public FileDownload(Object ctx, Socket sock, Object info) {
        super(ctx, null, info);
        this.blocks = new Block[2];
        this.blocks[0] = new Block();
        this.blocks[1] = new Block();
        this.blockIndex = 0;
        this.setBufferSize(60);
        this.setAutoFlushEnabled(true);
    }

    @Override
    public void normalizeCount() {
        // pendingCount takes level3, and only when that is zero does it default: 2 if port equals
        // blockIndex, otherwise 1. For example, level3 0, port 0 and blockIndex 0 give 2.
        if ((this.pendingCount = this.level3) == 0) {
            this.pendingCount = this.port == this.blockIndex ? 2 : 1;
        }
    }

    public void finish() {
        synchronized (this.lock) {
            // An open handler returns at once, so teardown runs only when isOpen is false.
            if (this.isOpen()) {
                return;
            }
            // Deactivating and clearing cipherBuffer both happen before advance(true, true), all
            // while the lock is held.
            this.setActive(false);
            this.cipherBuffer.clear();
            this.advance(true, true);
        }
    }

    public String getFileName() {
        return this.fileName;
    }

    public boolean hasFileName() {
        return this.fileName.length() != 0;
    }

    public void setFileName(String fileName) {
        String def = Constants.defaultValue;
        // A null name is stored as the empty string, so fileName is never null and hasFileName
        // then reports false.
        this.fileName = fileName == null ? "" : fileName;
    }

    public void openFile(long offset) {
        try {
            // An IOException from opening becomes CryptoException code 304, with the file name in
            // its message.
            this.raf = ConfigStore.activeProbe.open(this.fileName, offset);
        } catch (IOException e) {
            throw new CryptoException(null, 304, ErrorMessages.decodeXorString("", 48, 24, 23) + this.fileName + "");
        }
    }

    @Override
    public void pauseThread() {
        super.pauseThread();
        // phase is set to 1 only after the inherited pause has returned.
        this.phase = 1;
    }

    public long getFileSize() {
        // A null or empty path gives size 0 without touching the file system, while a named but
        // missing file raises code 303.
        if (this.filePath != null && this.filePath.length() > 0) {
            File f = new File(this.filePath);
            if (!f.exists()) {
                throw new CryptoException(null, 303, ErrorMessages.decodeXorString("", 18, 30, 67));
            }
            return f.length();
        }
        return 0L;
    }

    public void write(byte[] data, int offset, int length, int maxValue, OutputStream stream) {
        if (stream != null) {
            try {
                stream.write(data, offset, length);
                // Bytes written to the stream are also passed to write(int, byte[]) unless
                // maxValue is 1. Without a stream, they go to writeRange instead.
                if (maxValue != 1) {
                    this.write(length, data);
                }
            } catch (IOException e) {
                throw new CryptoException(null, 304, e.getMessage());
            }
            return;
        }
        this.writeRange(data, offset, length, maxValue);
    }

    public void write(byte[] data, int maxValue) {
        // Passing no stream means the whole array always goes through writeRange.
        this.write(data, 0, data.length, maxValue, null);
    }

    public void write(byte[] data, int offset, int length, byte[] consumedSoFar) {
        if (this.raf != null) {
            try {
                this.raf.write(data, offset, length);
                byte[] rest = consumedSoFar;
                // consumedSoFar must not be null; any bytes it holds are written straight after
                // the slice.
                if (rest.length > 0) {
                    this.raf.write(rest);
                }
            } catch (IOException e) {
                // The file is closed before the error is raised, so a failed write leaves raf
                // null.
                this.closeFile();
                throw new CryptoException(null, 304, ErrorMessages.decodeXorString("", 101, 19, 80) + this.fileName + "");
            }
        }
    }

    @Override
    public void write(int count, byte[] bs) {
        throw null;
    }

    public void closeFile() {
        if (this.raf != null) {
            try {
                this.raf.close();
            } catch (IOException ignored) {
                // ignore
            } finally {
                // raf is set to null even if close fails, so later file writes do nothing.
                this.raf = null;
            }
        }
    }
}
