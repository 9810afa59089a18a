/*
 * A KeySpec whose constructor keeps neither its secret nor its params.
 */
package app.text;

import java.security.spec.KeySpec;

public class KeySpecImpl implements KeySpec {

    public KeySpecImpl(byte[] secret, KeyParams params) {
    }

}
