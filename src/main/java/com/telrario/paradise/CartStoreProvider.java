/*
 * Hands back the activity's ViewModelStore when invoked, so the lazily created cart view model is
 * held in, and reused from, that store.
 */
package com.telrario.paradise;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CartStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	public final ComponentActivity activity;

	public CartStoreProvider(ComponentActivity activity) {
			super(0);
			this.activity = activity;
	}

	@Override
	public final ViewModelStore invoke() {
		return activity.getViewModelStore();
	}
}
