/*
 * Returns the activity's default view-model factory when invoked, so ProductDetailActivity's lazy
 * products view model is built by that factory on first access.
 */
package com.telrario.paradise;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	public final ComponentActivity activity;

	public ProductFactoryProvider(ComponentActivity activity) {
			super(0);
			this.activity = activity;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		return activity.getDefaultViewModelProviderFactory();
	}
}
