package com.telrario.paradise.fragments;

import androidx.lifecycle.Observer;

import kc.l_2;

import lc.f_2;

import vc.x_2;

/** Passes every LiveData change on to the wrapped function. */
public final class FunctionObserver implements Observer, f_2 {

    public final l_2 function;

    /**
     * Two observers are equal when they wrap equal functions, and hashCode follows the same
     * function to stay consistent with equals.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof f_2 ? x_2.a(this.a(), ((f_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final zb.a_2<?> a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.j(value);
    }
}
