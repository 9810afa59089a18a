/*
 * Adapts a Kotlin Function1 to a LiveData Observer, forwarding each changed value to the function.
 * It also implements FunctionAdapter so that equality and hash codes follow the wrapped function.
 * Two wrappers around the same function are therefore equal. Every branch on kind does the same
 * thing, so kind has no effect on behaviour.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
    public final Function1 function;
    /**
     * Selector that each method switches on; all of its branches run the same code.
     */
    public final int kind;

    public ObserverFunctionWrapper(Function1 function, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.function = function;
        } else {
            this.function = function;
        }
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int kind = this.kind;
        boolean result = false;
        switch (kind) {
            case 0:
                // Equality requires the other object to be both an Observer and a FunctionAdapter,
                // and it compares delegates. A case-0 mismatch falls into the default branch,
                // which repeats the same test and leaves result false.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    result = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                    break;
                }
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    result = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                    break;
                }
                break;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // The hash comes from the delegate, which matches equals and lets observers be
                // found by function in hashed collections.
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
