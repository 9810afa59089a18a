/*
 * Builds an Hmac over the given key, with its algorithm named by a decoded string.
 */
package app.text;

import nts.ErrorMessages;

public class ByteBlock extends Hmac {
    public ByteBlock(byte[] key) {
        super(ErrorMessages.decodeXorString("", 0, 4, 127), key);
    }
}
