/*
 * An Hmac created from the given key and a fixed string taken from ErrorMessages.
 */
package app.text;

import nts.ErrorMessages;

public class OidPrefixedBlock extends Hmac {

    public OidPrefixedBlock(byte[] key) {
        super(ErrorMessages.decodeXorString("", 0, 6, 2), key);
    }

}
