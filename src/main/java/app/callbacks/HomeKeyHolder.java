/*
 * Navigate-up listener that always reports the up action as not handled. It exposes FalseProvider
 * as its function delegate so that adapters built around the same function compare equal.
 */
package app.callbacks;

import androidx.navigation.ui.AppBarConfiguration;

import com.telrario.paradise.FalseProvider;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts the FalseProvider function to the navigate-up listener interface.
public final class HomeKeyHolder implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    @Override
    public final boolean onNavigateUp() {
        return Boolean.FALSE.booleanValue();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return FalseProvider.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality rests on the delegate, not the class: any object that is both a navigate-up
        // listener and a FunctionAdapter delegating to FalseProvider.INSTANCE counts as equal.
        // hashCode uses the same delegate to stay consistent with this.
        return (obj instanceof AppBarConfiguration.OnNavigateUpListener) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(FalseProvider.INSTANCE, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return FalseProvider.INSTANCE.hashCode();
    }
}
