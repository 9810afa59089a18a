/*
 * Computes a 128-bit MD4 digest as a stream. update copies input into a 64-byte buffer and calls
 * transform each time the buffer fills; finish pads the data, appends the bit length, runs the
 * last transform and emits the state. state, buffer, words, bufferPos and byteCount are shared
 * across these calls, and transform resets bufferPos so the buffer can be refilled. finish zeroes
 * state, so reset must be called before the object hashes another message.
 */
package app.text;

// MD4 message digest
public class Md4Digest extends CodecSession
{
    /**
     * Holds the four 32-bit chaining values. reset loads the MD4 initial constants, and each
     * transform adds its round output into them.
     */
    public int[] state = new int[4];
    public byte[] buffer = new byte[64];
    /**
     * Scratch space that holds the current block as sixteen little-endian words, refilled at the
     * start of every transform.
     */
    public int[] words = new int[16];
    public int bufferPos = 0;
    /**
     * Counts message bytes, not bits; finish multiplies it by 8 once, just before writing the
     * length.
     */
    public long byteCount = 0;
    
    public Md4Digest()
    {
        digestBits = 128;
        reset();
    }
    
    @Override
    public void reset()
    {
        bufferPos = 0;
        byteCount = 0;
        state[0] = 0x67452301;
        state[1] = 0xefcdab89;
        state[2] = 0x98badcfe;
        state[3] = 0x10325476;
    }
    
    @Override
    public void update(byte[] data, int dataPos, int endPos)
    {
        // endPos is used as a remaining byte count, not an end index, so update(data, 10, 5)
        // copies data[10..14]. Each pass takes at most the free room in buffer: 100 bytes into an
        // empty buffer become one 64-byte transform plus 36 buffered bytes.
        while (endPos > 0) {
            int advance = Math.min(endPos, buffer.length-bufferPos);
            System.arraycopy(data,dataPos, buffer,bufferPos, advance);
            endPos -= advance;
            dataPos += advance;
            byteCount += advance;
            bufferPos += advance;
            if (bufferPos == buffer.length) transform();
        }
    }
    
    @Override
    public byte[] finish()
    {
        // The 0x80 marker always fits, because update leaves bufferPos at most 63. Past 56 there
        // is no room for the 8-byte length, so the block is zero-filled and transformed first. For
        // example, bufferPos 56 becomes 57 here and forces an extra block, while 55 becomes 56 and
        // fits in one.
        buffer[bufferPos++] = (byte) 0x80;
        if (bufferPos > 56) {
            while (bufferPos < buffer.length) buffer[bufferPos++] = (byte) 0x00;
            transform();
        }

        while (bufferPos < 56) buffer[bufferPos++] = (byte) 0x00;
        // The bit length is written little-endian in two 4-byte halves, low half first. The loop
        // runs exactly twice, from 56 to 64, with byteCount shifted right by 32 between the
        // halves.
        byteCount *= 8;
        while (bufferPos < buffer.length) {
            buffer[bufferPos++] = (byte)(byteCount & 0xff);
            buffer[bufferPos++] = (byte)(byteCount >>> 8);
            buffer[bufferPos++] = (byte)(byteCount >>> 16);
            buffer[bufferPos++] = (byte)(byteCount >>> 24);
            byteCount >>>= 32;
        }
        transform();

        // The output is the four state words in little-endian order, and each state word is zeroed
        // as it is read.
        digest = new byte[4*4];
        for (int i=0, j=0; j < state.length; ++j) {
            digest[i++] = (byte)(state[j]);
            digest[i++] = (byte)(state[j] >>> 8);
            digest[i++] = (byte)(state[j] >>> 16);
            digest[i++] = (byte)(state[j] >>> 24);
            state[j] = 0;
        }
        return digest;
    }
    
    public final void transform()
    {
        // Works on copies a to d of the state, so the additions at the end chain this block onto
        // the earlier ones.
        int a = state[0], b = state[1], c = state[2], d = state[3];
        for (int i=0, j=0; i < words.length; ++i) {
            words[i] = ((buffer[j++]&0xff) <<  0)
                     | ((buffer[j++]&0xff) <<  8)
                     | ((buffer[j++]&0xff) << 16)
                     | ((buffer[j++]&0xff) << 24);
        }
        
        // Round 1 uses the selection function (b picks bits from c or d) with no added constant,
        // takes the words in order and rotates by 3, 7, 11, 19.
        a += ((b&c)|((~b)&d)) + words[0];
        a = (a << 3) | (a >>> (32-3));
        d += ((a&b)|((~a)&c)) + words[1];
        d = (d << 7) | (d >>> (32-7));
        c += ((d&a)|((~d)&b)) + words[2];
        c = (c << 11) | (c >>> (32-11));
        b += ((c&d)|((~c)&a)) + words[3];
        b = (b << 19) | (b >>> (32-19));

        a += ((b&c)|((~b)&d)) + words[4];
        a = (a << 3) | (a >>> (32-3));
        d += ((a&b)|((~a)&c)) + words[5];
        d = (d << 7) | (d >>> (32-7));
        c += ((d&a)|((~d)&b)) + words[6];
        c = (c << 11) | (c >>> (32-11));
        b += ((c&d)|((~c)&a)) + words[7];
        b = (b << 19) | (b >>> (32-19));

        a += ((b&c)|((~b)&d)) + words[8];
        a = (a << 3) | (a >>> (32-3));
        d += ((a&b)|((~a)&c)) + words[9];
        d = (d << 7) | (d >>> (32-7));
        c += ((d&a)|((~d)&b)) + words[10];
        c = (c << 11) | (c >>> (32-11));
        b += ((c&d)|((~c)&a)) + words[11];
        b = (b << 19) | (b >>> (32-19));

        a += ((b&c)|((~b)&d)) + words[12];
        a = (a << 3) | (a >>> (32-3));
        d += ((a&b)|((~a)&c)) + words[13];
        d = (d << 7) | (d >>> (32-7));
        c += ((d&a)|((~d)&b)) + words[14];
        c = (c << 11) | (c >>> (32-11));
        b += ((c&d)|((~c)&a)) + words[15];
        b = (b << 19) | (b >>> (32-19));
        
        // Round 2 uses the majority function, adds 0x5a827999, takes the words by column
        // (0,4,8,12, then 1,5,9,13, and so on) and rotates by 3, 5, 9, 13.
        a += ((b&c)|(b&d)|(c&d)) + words[0] + 0x5a827999;
        a = (a << 3) | (a >>> (32-3));
        d += ((a&b)|(a&c)|(b&c)) + words[4] + 0x5a827999;
        d = (d << 5) | (d >>> (32-5));
        c += ((d&a)|(d&b)|(a&b)) + words[8] + 0x5a827999;
        c = (c << 9) | (c >>> (32-9));
        b += ((c&d)|(c&a)|(d&a)) + words[12] + 0x5a827999;
        b = (b << 13) | (b >>> (32-13));
        
        a += ((b&c)|(b&d)|(c&d)) + words[1] + 0x5a827999;
        a = (a << 3) | (a >>> (32-3));
        d += ((a&b)|(a&c)|(b&c)) + words[5] + 0x5a827999;
        d = (d << 5) | (d >>> (32-5));
        c += ((d&a)|(d&b)|(a&b)) + words[9] + 0x5a827999;
        c = (c << 9) | (c >>> (32-9));
        b += ((c&d)|(c&a)|(d&a)) + words[13] + 0x5a827999;
        b = (b << 13) | (b >>> (32-13));
        
        a += ((b&c)|(b&d)|(c&d)) + words[2] + 0x5a827999;
        a = (a << 3) | (a >>> (32-3));
        d += ((a&b)|(a&c)|(b&c)) + words[6] + 0x5a827999;
        d = (d << 5) | (d >>> (32-5));
        c += ((d&a)|(d&b)|(a&b)) + words[10] + 0x5a827999;
        c = (c << 9) | (c >>> (32-9));
        b += ((c&d)|(c&a)|(d&a)) + words[14] + 0x5a827999;
        b = (b << 13) | (b >>> (32-13));
        
        a += ((b&c)|(b&d)|(c&d)) + words[3] + 0x5a827999;
        a = (a << 3) | (a >>> (32-3));
        d += ((a&b)|(a&c)|(b&c)) + words[7] + 0x5a827999;
        d = (d << 5) | (d >>> (32-5));
        c += ((d&a)|(d&b)|(a&b)) + words[11] + 0x5a827999;
        c = (c << 9) | (c >>> (32-9));
        b += ((c&d)|(c&a)|(d&a)) + words[15] + 0x5a827999;
        b = (b << 13) | (b >>> (32-13));
        
        // Round 3 uses XOR parity, adds 0x6ed9eba1, takes the words in the order
        // 0,8,4,12,2,10,6,14,1,9,5,13,3,11,7,15 and rotates by 3, 9, 11, 15.
        a += (b^c^d) + words[0] + 0x6ed9eba1;
        a = (a << 3) | (a >>> (32-3));
        d += (a^b^c) + words[8] + 0x6ed9eba1;
        d = (d << 9) | (d >>> (32-9));
        c += (d^a^b) + words[4] + 0x6ed9eba1;
        c = (c << 11) | (c >>> (32-11));
        b += (c^d^a) + words[12] + 0x6ed9eba1;
        b = (b << 15) | (b >>> (32-15));

        a += (b^c^d) + words[2] + 0x6ed9eba1;
        a = (a << 3) | (a >>> (32-3));
        d += (a^b^c) + words[10] + 0x6ed9eba1;
        d = (d << 9) | (d >>> (32-9));
        c += (d^a^b) + words[6] + 0x6ed9eba1;
        c = (c << 11) | (c >>> (32-11));
        b += (c^d^a) + words[14] + 0x6ed9eba1;
        b = (b << 15) | (b >>> (32-15));

        a += (b^c^d) + words[1] + 0x6ed9eba1;
        a = (a << 3) | (a >>> (32-3));
        d += (a^b^c) + words[9] + 0x6ed9eba1;
        d = (d << 9) | (d >>> (32-9));
        c += (d^a^b) + words[5] + 0x6ed9eba1;
        c = (c << 11) | (c >>> (32-11));
        b += (c^d^a) + words[13] + 0x6ed9eba1;
        b = (b << 15) | (b >>> (32-15));

        a += (b^c^d) + words[3] + 0x6ed9eba1;
        a = (a << 3) | (a >>> (32-3));
        d += (a^b^c) + words[11] + 0x6ed9eba1;
        d = (d << 9) | (d >>> (32-9));
        c += (d^a^b) + words[7] + 0x6ed9eba1;
        c = (c << 11) | (c >>> (32-11));
        b += (c^d^a) + words[15] + 0x6ed9eba1;
        b = (b << 15) | (b >>> (32-15));
        
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
        // Resetting here lets update and finish start a fresh block after every call.
        bufferPos = 0;
    }
}
