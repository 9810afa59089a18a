package nts;

import app.text.CryptoException;

// Stand-in for the 3-D Secure component vendor's licence validation, which can't be had here:
// like a licence server that can't be reached, it refuses every key.
public class ClassLoaderHelper {

    public static void invokeSafely(int code, Class<?> component, String license) {
        throw new CryptoException(null, code, component.getSimpleName());
    }
}
