/*
 * Reads a series of numbered files as one continuous byte stream. The constructor opens the first
 * file from a path pattern. Each open() call puts the shared index counter into the pattern's run
 * of '?' placeholders and then advances the index. While looping is set, read() and available()
 * reopen the pattern whenever the current file is drained, so the next numbered file follows on.
 * When a later file cannot be opened, input becomes null and the stream ends.
 */
package app.text;

import format.MessageFormatter;

import nts.ErrorMessages;
import text.StringAppender;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class RollingFileInputStream extends InputStream {

	public InputStream input;
	public boolean looping = false;
	public int index = 0;
	public String pathPattern;

	/**
	 * 构造一个滚动文件输入流，首个文件必须存在；当前文件读取结束后，
	 * 会打开按索引编号的下一个文件继续读取。
	 * 
	 * @param path 文件路径模式，若首个文件不存在，构造时会抛出 CryptoException。
	 */
	public RollingFileInputStream(String path) {
		pathPattern = path;
		open(path);
	}
	
	

	@Override
	public int available() throws IOException {
		// A drained current file triggers opening the next numbered file, so callers see the next
		// file's byte count rather than zero.
		if (looping && input.available() == 0) {
			open(pathPattern);
		}
		return input == null ? 0 : input.available();
	}

	@Override
	public int read() throws IOException {
		// available() may already have opened the next file, so a second open here happens only if
		// that new file is also empty.
		if (looping && available() == 0) {
			open(pathPattern);
		}
		return input == null ? -1 : input.read();
	}

	public final void open(String path) {
		try {
			if (input != null) {
				input.close();
			}
		} catch (IOException e) {
			String message = new StringBuilder().append(ErrorMessages.decodeXorString("", 1448, 20, 17)).append(path).append("").toString();
			throw new CryptoException(null, 304, message);
		}
		// Only a pattern whose marker is found past position 0 is numbered; otherwise the index
		// stays 0 and the single path is opened once.
		if (path.indexOf("") > 0) {
			looping = true;
			int beginPos = path.indexOf("");
			int questions = 0;
			// 统计占位符 '?' 的个数，用补齐后的文件索引替换
			for (int i = beginPos; i < path.length(); i++) {
				if (path.charAt(i) == '?') {
					questions++;
				} else {
					break;
				}
			}
			String indexStr = new StringBuilder("").append(index).toString();
			while (questions > indexStr.length()) {
				indexStr = "" + indexStr;
			}
			path = path.substring(0, beginPos) + indexStr + path.substring(beginPos + questions);
			// The index advances after substitution, so the first open uses 0 and leaves index at
			// 1.
			index++;
		}
		boolean exists = new File(path).exists();
		// Only the first file (index at most 1) must exist; a later missing file falls through to
		// the catch below.
		if (index <= 1 && !exists) {
			StringBuilder builder = new StringBuilder();
			MessageFormatter.appendDecoded("",
					1468, 6, 77, builder, path);
			String message = StringAppender.appendSubstring("",
					1474, 17, 7, builder);
			throw new CryptoException(null, 4, message);
		}
		try {
			input = new BufferedInputStream(new FileInputStream(path));
		} catch (IOException e) {
			// Undoing the increment and clearing looping makes read() return -1 and available()
			// return 0 from then on.
			if (index > 1) {
				input = null;
				looping = false;
				index--;
			} else {
				StringBuilder builder = new StringBuilder();
				MessageFormatter.appendDecoded("",
						1491, 18, 64, builder, path);
				String message = StringAppender.appendSubstring("",
						1509, 14, 60, builder);
				throw new CryptoException(null, 4, message);
			}
		}
	}



	@Override
	public int read(byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		Objects.requireNonNull(buffer);
		// The (offset + length) < 0 test catches int overflow of the sum.
		if (offset < 0 || offset > buffer.length || length < 0 || (offset + length) > buffer.length || (offset + length) < 0) {
			throw new IndexOutOfBoundsException();
		} else if (length == 0) {
			return 0;
		}
		// An IOException on the first byte propagates, but later ones are swallowed below and the
		// partial count is returned.
		int val = read();
		if (val == -1) {
			return -1;
		}
		buffer[offset] = (byte)val;
		int i = 1;
		try {
			for (; i < length ; i++) {
				val = read();
				if (val == -1) {
					break;
				}
				buffer[offset + i] = (byte)val;
			}
		} catch (IOException ee) { }
		return i;
	}

	@Override
	public void close() throws IOException {
		if (input != null) {
			input.close();
		}
	}

	/**
	 * mark, reset and skip act only on the current file, not across file boundaries.
	 */
	@Override
	public void mark(int readlimit) {
		input.mark(readlimit);
	}

	@Override
	public boolean markSupported() {
		return input.markSupported();
	}

	@Override
	public void reset() throws IOException {
		input.reset();
	}

	@Override
	public long skip(long n) throws IOException {
		return input.skip(n);
	}
	
}
