/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, passing each onChanged value
 * straight to it. Equality and hash code are based on the wrapped function, so two adapters around
 * the same function instance compare equal and hash alike.
 */
package com.telrario.paradise.fragments;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any other object that is both an Observer and a FunctionAdapter counts as equal when its
        // delegate equals this function.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
