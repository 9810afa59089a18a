/*
 * Computes an MD5 message digest incrementally. Input passed to update is gathered into 64-byte
 * blocks; each full block goes through processBlock, which mixes it into the four chaining words
 * held in state. count keeps the total message length in bits. digest adds the padding and the
 * length, then turns state into 16 bytes. The caller must call reset (the constructor already
 * does) before hashing a new message, because digest leaves the state padded rather than starting
 * fresh.
 */
package app.text;

import nts.ErrorMessages;

public class Md5Digest extends CodecSession
{
	// Digest state, bit count and input buffer
	
	public int[] state  = new int[4];
	/**
	 * Message length in bits as one 64-bit value: count[0] holds the low 32 bits and count[1] the
	 * high 32 bits.
	 */
	public int[] count  = new int[2];
	/**
	 * Holds the bytes of a block that is not yet full; the low six bits of (count[0] >>> 3) say
	 * how many of them are in use.
	 */
	public byte[]  buffer = new byte[64];
	
	/*
	 * Creates a digest with a block size of 128 and resets its state
	 */	
	public Md5Digest()
	{
		// blockSize is inherited from CodecSession. reset() is required here because new arrays
		// start all zero, while the chaining words need their MD5 starting values.
		blockSize = 128;
		reset();
	}

	@Override
	public Object clone()
	{
		// The copy gets its own arrays, filled element by element, so the two objects can go on
		// hashing different data without affecting each other.
		Md5Digest c = new Md5Digest();

		for (int i=0; i<state.length; i++) c.state[i]=state[i];
		for (int i=0; i<count.length; i++) c.count[i]=count[i];
		for (int i=0; i<buffer.length; i++) c.buffer[i]=buffer[i];

		return c;
	}

	@Override
	public void reset()
	{

		// Zeroing both count words sets the recorded message length back to empty; the next update
		// then starts filling the buffer at position 0.
		count[0]=0; count[1]=0;

		// These four words are the standard MD5 starting values, stored as little-endian ints.
		state[0] = 0x67452301;
		state[1] = 0xefcdab89;
		state[2] = 0x98badcfe;
		state[3] = 0x10325476;

		for (int i=0; i<buffer.length; i++) buffer[i]=0;
		
	}
	
	@Override
	public void update(byte[] data, int offset, int length)
	{		
		// The check runs before any state changes, so a refused call throws CryptoException 702
		// and leaves the digest as it was.
		if (LoadState.STRICT_LOAD_MODE == false) 
			throw new CryptoException(null, 702, ErrorMessages.decodeXorString("", 0, 18, 90));
	    
		// Bytes already waiting in the buffer, computed before count grows. For example, after 100
		// bytes count[0] is 800, 800 >>> 3 is 100, and 100 & 0x3f is 36.
		int slot = (int)((count[0] >>> 3) & 0x3f);

	    // count holds the message length in bits as a 64-bit value split over two ints
	    if (((count[0]+=(length << 3))&0xffffffffL) < (length << 3)) count[1]++;
	    // length << 3 loses the top three bits of length once it reaches 2^29. Adding length >>>
	    // 29 to the high word puts those bits back, together with any carry from the low word.
	    count[1]+=(length >>> 29);

	    // Bytes needed to fill the buffer. Trace with slot 36 and length 100: rest is 28, and
	    // those 28 bytes complete the buffer. The loop then hashes input bytes 28..91 directly
	    // from the input, leaving index at 92. The final copy stores the last 8 bytes at
	    // buffer[0].
	    int rest  = 64 - slot;
	    int index = 0;

	    // the transform segment 

	    if (length >= rest)
	    {
	      System.arraycopy(data, offset, buffer, slot, rest);

	      processBlock(buffer);

	      byte[] cache = new byte[64];

	      // The test index+63 < length admits only whole 64-byte blocks; any remainder stays in
	      // the input for the final copy below.
	      for (index = rest; index+63 < length; index+=64)
	      {
	        System.arraycopy(data, index+offset, cache, 0, 64);

	        processBlock(cache);
	      }

	      // The buffer was emptied by processBlock(buffer), so the leftover bytes go in from its
	      // start.
	      slot = 0;
	    }

	    // keep leftover data in the buffer

	    System.arraycopy(data, index+offset, buffer, slot, length - index);
	}

	@Override
	public byte[] digest()
	{
		if (LoadState.STRICT_LOAD_MODE == false) 
			throw new CryptoException(null, 702, ErrorMessages.decodeXorString("", 18, 18, 107));
		
        // Bit pad message
        
        byte[] data = wordsToBytes(count);
         
        // slot is read from count before the padding is added. The 8 length bytes above are also
        // taken first, so they hold the message length without the padding.
        int slot = (int)((count[0] >>> 3) & 0x3f);
         
        // The padding runs up to byte 56 of a block, leaving 8 bytes for the length. With slot 36,
        // rest is 20. With slot 60, there is no room left in this block, so rest is 120 - 60 = 60
        // and the data ends in a second block.
        int rest = (slot < 56) ? 56 - slot : (56 + 64) - slot;
     
        byte[] temp = new byte[rest];
         
        // The first padding byte has its top bit set; all the other padding bytes are zero.
        temp[0] = (byte)0x80;
         
        for (int i=1; i<rest; i++) temp[i] = 0;
         
        // Padding and length go through update like ordinary input, so count grows by them too.
        // This is harmless because the length bytes were captured beforehand.
        update(temp,0,rest);
        // These 8 bytes end exactly on a block boundary, so processBlock has already handled
        // everything and the buffer holds nothing pending.
        update(data,0,data.length);
         
        // The digest is the final state as bytes
        hash = wordsToBytes(state);
        
        return hash;
	}

	public final void processBlock(byte[] data)
	{
        // The rounds work on local copies; the result is added back into state only at the end.
        int state0 = state[0];
        int state1 = state[1];
        int state2 = state[2];
        int state3 = state[3];
        
        int j = 0;

        // Packs bytes into ints little-endian. The rounds read block[0] to block[15], so data
        // needs at least 64 bytes, which the buffer and the cache both have.
        int[] block = new int[data.length/4];
 
        for (int i=0; i < block.length; i++)
        {
            block[i] = ((int)(data[j++] & 0xFF))    |
                       ((int)(data[j++] << 8) & 0xFF00)  |
                       ((int)(data[j++] << 16) & 0xFF0000)  |
                       ((int)(data[j++] << 24) & 0xFF000000); 
        }

        //  round 1 

        state0 = ROTATE_LEFT ( state0 + F (state1, state2, state3) +  block[0] + 0xd76aa478, 7) + state1;
        // Each step updates one word from the other three. The roles rotate in the order state0,
        // state3, state2, state1, and each round uses its own mixing function, shift amounts and
        // constants.
        state3 = ROTATE_LEFT ( state3 + F (state0, state1, state2) +  block[1] + 0xe8c7b756, 12) + state0;
        state2 = ROTATE_LEFT ( state2 + F (state3, state0, state1) +  block[2] + 0x242070db, 17) + state3;
        state1 = ROTATE_LEFT ( state1 + F (state2, state3, state0) +  block[3] + 0xc1bdceee, 22) + state2;

        state0 = ROTATE_LEFT ( state0 + F (state1, state2, state3) +  block[4] + 0xf57c0faf, 7) + state1;
        state3 = ROTATE_LEFT ( state3 + F (state0, state1, state2) +  block[5] + 0x4787c62a, 12) + state0;
        state2 = ROTATE_LEFT ( state2 + F (state3, state0, state1) +  block[6] + 0xa8304613, 17) + state3;
        state1 = ROTATE_LEFT ( state1 + F (state2, state3, state0) +  block[7] + 0xfd469501, 22) + state2;

        state0 = ROTATE_LEFT ( state0 + F (state1, state2, state3) +  block[8] + 0x698098d8, 7) + state1;
        state3 = ROTATE_LEFT ( state3 + F (state0, state1, state2) +  block[9] + 0x8b44f7af, 12) + state0;
        state2 = ROTATE_LEFT ( state2 + F (state3, state0, state1) + block[10] + 0xffff5bb1, 17) + state3;
        state1 = ROTATE_LEFT ( state1 + F (state2, state3, state0) + block[11] + 0x895cd7be, 22) + state2;

        state0 = ROTATE_LEFT ( state0 + F (state1, state2, state3) + block[12] + 0x6b901122, 7) + state1;
        state3 = ROTATE_LEFT ( state3 + F (state0, state1, state2) + block[13] + 0xfd987193, 12) + state0;
        state2 = ROTATE_LEFT ( state2 + F (state3, state0, state1) + block[14] + 0xa679438e, 17) + state3;
        state1 = ROTATE_LEFT ( state1 + F (state2, state3, state0) + block[15] + 0x49b40821, 22) + state2;

        // Round 2 

        state0 = ROTATE_LEFT ( state0 + G (state1, state2, state3) +  block[1] + 0xf61e2562, 5) + state1;
        state3 = ROTATE_LEFT ( state3 + G (state0, state1, state2) +  block[6] + 0xc040b340, 9) + state0;
        state2 = ROTATE_LEFT ( state2 + G (state3, state0, state1) + block[11] + 0x265e5a51, 14) + state3;
        state1 = ROTATE_LEFT ( state1 + G (state2, state3, state0) +  block[0] + 0xe9b6c7aa, 20) + state2;

        state0 = ROTATE_LEFT ( state0 + G (state1, state2, state3) +  block[5] + 0xd62f105d, 5) + state1;
        state3 = ROTATE_LEFT ( state3 + G (state0, state1, state2) + block[10] + 0x02441453, 9) + state0;
        state2 = ROTATE_LEFT ( state2 + G (state3, state0, state1) + block[15] + 0xd8a1e681, 14) + state3;
        state1 = ROTATE_LEFT ( state1 + G (state2, state3, state0) +  block[4] + 0xe7d3fbc8, 20) + state2;

        state0 = ROTATE_LEFT ( state0 + G (state1, state2, state3) +  block[9] + 0x21e1cde6, 5) + state1;
        state3 = ROTATE_LEFT ( state3 + G (state0, state1, state2) + block[14] + 0xc33707d6, 9) + state0;
        state2 = ROTATE_LEFT ( state2 + G (state3, state0, state1) +  block[3] + 0xf4d50d87, 14) + state3;
        state1 = ROTATE_LEFT ( state1 + G (state2, state3, state0) +  block[8] + 0x455a14ed, 20) + state2;

        state0 = ROTATE_LEFT ( state0 + G (state1, state2, state3) + block[13] + 0xa9e3e905, 5) + state1;
        state3 = ROTATE_LEFT ( state3 + G (state0, state1, state2) +  block[2] + 0xfcefa3f8, 9) + state0;
        state2 = ROTATE_LEFT ( state2 + G (state3, state0, state1) +  block[7] + 0x676f02d9, 14) + state3;
        state1 = ROTATE_LEFT ( state1 + G (state2, state3, state0) + block[12] + 0x8d2a4c8a, 20) + state2;

        // Round3 
        
        state0 = ROTATE_LEFT ( state0 + H (state1, state2, state3) +  block[5] + 0xfffa3942, 4) + state1;
        state3 = ROTATE_LEFT ( state3 + H (state0, state1, state2) +  block[8] + 0x8771f681, 11) + state0;
        state2 = ROTATE_LEFT ( state2 + H (state3, state0, state1) + block[11] + 0x6d9d6122, 16) + state3;
        state1 = ROTATE_LEFT ( state1 + H (state2, state3, state0) + block[14] + 0xfde5380c, 23) + state2;

        state0 = ROTATE_LEFT ( state0 + H (state1, state2, state3) +  block[1] + 0xa4beea44, 4) + state1;
        state3 = ROTATE_LEFT ( state3 + H (state0, state1, state2) +  block[4] + 0x4bdecfa9, 11) + state0;
        state2 = ROTATE_LEFT ( state2 + H (state3, state0, state1) +  block[7] + 0xf6bb4b60, 16) + state3;
        state1 = ROTATE_LEFT ( state1 + H (state2, state3, state0) + block[10] + 0xbebfbc70, 23) + state2;

        state0 = ROTATE_LEFT ( state0 + H (state1, state2, state3) + block[13] + 0x289b7ec6, 4) + state1;
        state3 = ROTATE_LEFT ( state3 + H (state0, state1, state2) +  block[0] + 0xeaa127fa, 11) + state0;
        state2 = ROTATE_LEFT ( state2 + H (state3, state0, state1) +  block[3] + 0xd4ef3085, 16) + state3;
        state1 = ROTATE_LEFT ( state1 + H (state2, state3, state0) +  block[6] + 0x04881d05, 23) + state2;

        state0 = ROTATE_LEFT ( state0 + H (state1, state2, state3) +  block[9] + 0xd9d4d039, 4) + state1;
        state3 = ROTATE_LEFT ( state3 + H (state0, state1, state2) + block[12] + 0xe6db99e5, 11) + state0;
        state2 = ROTATE_LEFT ( state2 + H (state3, state0, state1) + block[15] + 0x1fa27cf8, 16) + state3;
        state1 = ROTATE_LEFT ( state1 + H (state2, state3, state0) +  block[2] + 0xc4ac5665, 23) + state2;

        // round 4 

        state0 = ROTATE_LEFT ( state0 + I (state1, state2, state3) +  block[0] + 0xf4292244, 6) + state1;
        state3 = ROTATE_LEFT ( state3 + I (state0, state1, state2) +  block[7] + 0x432aff97, 10) + state0;
        state2 = ROTATE_LEFT ( state2 + I (state3, state0, state1) + block[14] + 0xab9423a7, 15) + state3;
        state1 = ROTATE_LEFT ( state1 + I (state2, state3, state0) +  block[5] + 0xfc93a039, 21) + state2;

        state0 = ROTATE_LEFT ( state0 + I (state1, state2, state3) + block[12] + 0x655b59c3, 6) + state1;
        state3 = ROTATE_LEFT ( state3 + I (state0, state1, state2) +  block[3] + 0x8f0ccc92, 10) + state0;
        state2 = ROTATE_LEFT ( state2 + I (state3, state0, state1) + block[10] + 0xffeff47d, 15) + state3;
        state1 = ROTATE_LEFT ( state1 + I (state2, state3, state0) +  block[1] + 0x85845dd1, 21) + state2;

        state0 = ROTATE_LEFT ( state0 + I (state1, state2, state3) +  block[8] + 0x6fa87e4f, 6) + state1;
        state3 = ROTATE_LEFT ( state3 + I (state0, state1, state2) + block[15] + 0xfe2ce6e0, 10) + state0;
        state2 = ROTATE_LEFT ( state2 + I (state3, state0, state1) +  block[6] + 0xa3014314, 15) + state3;
        state1 = ROTATE_LEFT ( state1 + I (state2, state3, state0) + block[13] + 0x4e0811a1, 21) + state2;

        state0 = ROTATE_LEFT ( state0 + I (state1, state2, state3) +  block[4] + 0xf7537e82, 6) + state1;
        state3 = ROTATE_LEFT ( state3 + I (state0, state1, state2) + block[11] + 0xbd3af235, 10) + state0;
        state2 = ROTATE_LEFT ( state2 + I (state3, state0, state1) +  block[2] + 0x2ad7d2bb, 15) + state3;
        state1 = ROTATE_LEFT ( state1 + I (state2, state3, state0) +  block[9] + 0xeb86d391, 21) + state2;

        // Adding the block's result to the previous chaining words, modulo 2^32 through int
        // overflow, links each block to all the blocks before it.
        state[0] += state0;
        state[1] += state1;
        state[2] += state2;
        state[3] += state3;
	}
	
    /**
     * Bitwise selection: each bit of x chooses the bit of y where x is 1 and the bit of z where x
     * is 0.
     */
    private int F (int x, int y, int z)    {   return ((x & y) | ((~x) & z)); }
    private int G (int x, int y, int z)    {   return ((x & z) | ( y & (~z))); }
    private int H (int x, int y, int z)    {   return (x^ y^ z); }
    private int I (int x, int y, int z)    {   return (y ^ (x | ( ~z)));   }
 
	/**
	 * The unsigned shift >>> brings in zero bits, so the two halves combine without sign bits. The
	 * shift counts used are all between 4 and 23.
	 */
	private int ROTATE_LEFT (int x, int n) { return (((x) << (n)) | ((x) >>> (32-(n)))); }
     
	/**
	 * Writes each int least significant byte first; for example, 0x67452301 becomes 01 23 45 67.
	 */
	public final byte[] wordsToBytes(int[] data)
    {
        byte[] out = new byte[data.length*4];

        for (int i=0,j=0; i < data.length; i++)
        {
            out[j++] = (byte)data[i];
            out[j++] = (byte)(data[i] >>>  8);
            out[j++] = (byte)(data[i] >>> 16);
            out[j++] = (byte)(data[i] >>> 24);
        }

        return out;
    }	
}
