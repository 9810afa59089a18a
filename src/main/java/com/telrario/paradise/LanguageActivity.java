/*
 * Lets the user switch the app between English and Arabic. It stores the chosen code under "lang"
 * in the "PARADISE_KEY" preferences, the same key InfoWebActivity reads. It then restarts
 * MainActivity and clears the old screens, so the new language takes effect. attachBaseContext
 * applies the stored language to this screen in the same way as InfoWebActivity does.
 */
package com.telrario.paradise;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;


import androidx.appcompat.app.AppCompatDelegate;
import com.telrario.paradise.databinding.ActivityLanguageBinding;
import app.locale.LocaleContextWrapper;

import java.util.Locale;
import java.util.Objects;

public final class LanguageActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityLanguageBinding binding;

    @Override
    public void attachBaseContext(Context base) {
        String lang = base.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getString("lang", "en");
        // getString with a non-null default returns that default when the key is absent, so this
        // check passes unless a null was stored.
        Objects.requireNonNull(lang);
        Locale locale = new Locale(lang);
        Configuration config = base.getResources().getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        Context ctx = base.createConfigurationContext(config);
        super.attachBaseContext(new LocaleContextWrapper(ctx));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageBinding binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar support = getSupportActionBar();
        if (support != null) {
            support.setTitle(getString(R.string.language));
        }

        ActionBar support1 = getSupportActionBar();
        if (support1 != null) {
            support1.setDisplayHomeAsUpEnabled(true);
        }

        // Both buttons share this activity's onClick, which tells them apart by view id.
        binding.buttonArabicLanguage.setOnClickListener(this);
        binding.buttonEnglishLanguage.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        String code;
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // Maps the clicked button to a language code; any other view, or a null view, stores an
        // empty code.
        if (viewId != null && viewId.intValue() == R.id.button_english_language) {
            code = "en";
        } else if (viewId != null && viewId.intValue() == R.id.button_arabic_language) {
            code = "ar";
        } else {
            code = "";
        }

        // apply() writes asynchronously, but the in-memory preferences update at once, so the
        // restarted activity reads the new code.
        getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).edit().putString("lang", code).apply();
        startActivity(new Intent(this, MainActivity.class));
        // Closes this activity and the ones below it in the task, so no screen built with the old
        // locale stays on the back stack.
        finishAffinity();
    }
}
