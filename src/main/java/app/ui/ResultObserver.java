/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each onChanged value is passed to
 * the function, and the function's return value is ignored. Equality and hashing go by the wrapped
 * function, so two adapters around the same function compare equal.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            // Any Observer that also exposes a function delegate is compared by that delegate, not
            // by its own identity.
            return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same function as equals, so equal adapters give equal hashes.
        return function.hashCode();
    }

    public ResultObserver(Function1 function) {
        this.function = function;

    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        // The function's return value, Unit for the callers in this package, is discarded.
        function.invoke(obj);
    }

}
