package com.telrario.paradise;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/*
 Class that will wrap around the kotlin lambda function and we'll be able to treat it
 as a regular instance of Observer
* */
public final class LiveDataObserver implements Observer, FunctionAdapter {
    /**
     * Wraps the Kotlin-style lambda so it can be registered as a LiveData Observer.
     */
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public void onChanged(Object t) {
        // Forwards each emitted value to the wrapped function.
        function.invoke(t);
    }

    @Override
    public boolean equals(Object obj) {
        // Two adapters are equal when they wrap the same function, so the same handler is not
        // observed twice.
        if (obj instanceof Observer && obj instanceof FunctionAdapter)
            return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
        return false;

    }

    @Override
    public int hashCode() {
        // Hashes by the wrapped function to stay consistent with equals.
        return function.hashCode();
    }
}
