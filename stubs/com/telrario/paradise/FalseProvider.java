// Stand-in for navigation-ui-ktx's default fallbackOnNavigateUpListener lambda `{ false }` (a synthetic
// library class that cannot be named), which HomeKeyHolder delegates to.
package com.telrario.paradise;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final FalseProvider INSTANCE = new FalseProvider();

    private FalseProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
