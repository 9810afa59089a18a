package nts;

import app.text.CryptoException;

// The component's licence check: a component without a licence key does not run.
public class ClassLoaderHelper {

    public static void invokeSafely(int code, Class<?> component, String license) {
        if (license == null || license.length() == 0) {
            throw new CryptoException(null, code, component.getSimpleName());
        }
    }
}
