/*
 * Returns the activity's default view-model factory on each invoke; it is the factory provider
 * CategoriesActivity passes to ViewModelLazy.
 */
package com.telrario.paradise;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
  public DefaultFactoryProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    return this.activity.getDefaultViewModelProviderFactory();
  }


  public final ComponentActivity activity;
}
