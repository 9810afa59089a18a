package com.telrario.paradise;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.locale.LocaleContextWrapper;

/**
 * A screen in the stored language whose action bar shows its title and an Up button that closes it.
 */
public abstract class LocalizedActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before onCreate, makes every resource of the screen resolve in the stored
        // language.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    protected final void showTitle(int title) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only closes this screen. It doesn't start a parent activity.
        finish();
        return true;
    }
}
