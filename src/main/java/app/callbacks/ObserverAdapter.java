/*
 * Wraps a Kotlin one-argument function as a LiveData Observer: each value delivered to onChanged
 * is handed straight to the function. Equality and hash code come from the wrapped function, so
 * two adapters around the same function count as the same observer. This lets LiveData spot a
 * repeated registration and lets removeObserver match a fresh wrapper.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final int mode;
    public final Function1 callback;
    public ObserverAdapter(Function1 callback , int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.callback = callback;
        } else {
            this.callback = callback;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                 callback.invoke(obj);
                break;
            }
             default:
                 callback.invoke(obj);
        }
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        switch (mode) {
            case 0: {
                 return callback;
            }
            default: return callback;
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (mode) {
            case 0: {
                // Any other observer that is also a FunctionAdapter compares by its delegate, so
                // equality holds across wrapper classes that hold the same function.
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    return false;
                }
            }
            default:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                } else {
                    return false;
                }
        }
    }

    @Override
    public final int hashCode() {
        switch (mode) {
            // Kept consistent with equals: equal delegates give equal hash codes.
            case 0:  return  getFunctionDelegate().hashCode();
            default:return getFunctionDelegate().hashCode();
        }
    }
}
