/*
 * Supplies the activity's default view-model creation extras when invoked, and serves as the
 * extras source for the lazily built products view model in ProductDetailActivity.
 */
package com.telrario.paradise;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
	public final ComponentActivity activity;

	public ProductExtrasProvider(ComponentActivity activity) {
			super(0);
			this.activity = activity;
	}

	@Override
	public final CreationExtras invoke() {
		return activity.getDefaultViewModelCreationExtras();
	}
}
