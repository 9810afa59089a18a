/*
 * Shows a web page passed in by Intent extras inside a WebView and sends phone, WhatsApp, e-mail
 * and Facebook links to other apps instead of loading them. attachBaseContext applies the language
 * saved in the "PARADISE_KEY" preferences before any UI is built. onCreate then sets up the
 * WebView with InfoWebViewClient, which intercepts special links. A tel: link either opens the
 * dialer at once or waits in pendingPhoneNumber while the CALL_PHONE permission request runs.
 * Other links fall back to a browser or a toast when no app can take them.
 */
package com.telrario.paradise;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatDelegate;
import com.telrario.paradise.databinding.ActivityInfoWebBinding;
import app.locale.LocaleContextWrapper;

import java.util.Locale;
import java.util.Objects;

/**
 * Shows a web page and hands phone, WhatsApp, e-mail and Facebook links to other apps.
 */

public final class InfoWebActivity extends AppCompatActivity {
    public ActivityInfoWebBinding binding;
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds the tel: URL while the permission dialog is open, because the launcher callback
     * receives only the grant result and not the number.
     */
    public String pendingPhoneNumber = "";

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // A denial only drops the number, and the callback clears it either way so a stale
                // number cannot be dialed later.
                if (isGranted) {
                    // Permission granted — open the dialer with the pending phone number
                    openDialActivity(pendingPhoneNumber);
                }

                // Clear the pending phone number
                pendingPhoneNumber = "";
            }
    );

    @Override
    public void attachBaseContext(Context base) {
        // Reads the language code stored by LanguageActivity, falling back to "en" when nothing is
        // saved yet.
        String lang = base.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getString("lang", "en");
        assert lang != null;
        Locale locale = new Locale(lang);
        Configuration config = base.getResources().getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        // Also sets the process-wide default locale list, so code outside this context formats
        // with the chosen language too.
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        // Resources built from this context resolve strings for the chosen locale; for example, a
        // stored "ar" selects the Arabic resources.
        Context ctx = base.createConfigurationContext(config);
        super.attachBaseContext(new LocaleContextWrapper(ctx));
    }

    // Shows progress while a page loads and routes special links to other apps
    public class InfoWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hides the WebView until the page finishes, so a half-drawn page is never shown
            // behind the progress bar.
            binding.progressBarWeb.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.progressBarWeb.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest resourceRequest) {
            // Branches are tested in order, so a URL that contains both "whatsapp" and "facebook"
            // goes to WhatsApp. Each handled branch returns true so the WebView itself does not
            // try to load the link.
            String url = String.valueOf(resourceRequest != null ? resourceRequest.getUrl() : null);
            if (url.startsWith("tel:")) {
                if (ContextCompat.checkSelfPermission(InfoWebActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    pendingPhoneNumber = url;
                    permissionLauncher.launch(Manifest.permission.CALL_PHONE);
                } else {
                    openDialActivity(url); // permission already granted
                }
                return true;
            } else if (url.contains("whatsapp")) {
                try {
                    // A NameNotFoundException means WhatsApp is not installed, so the catch shows
                    // a long toast instead.
                    launchForPackage(url, "com.whatsapp");
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(InfoWebActivity.this, "لا يوجد تطبيق واتساب", Toast.LENGTH_LONG).show();
                }
                return true;
            } else if (url.contains("mailto")) {
                openSendActivity(url);
                return true;
            } else if (url.contains("facebook")) {
                try {
                    // Wraps the web URL in Facebook's own scheme so the app opens the page; if the
                    // app is missing, the catch opens the plain URL in a browser.
                    launchForPackage("fb://facewebmodal/f?href=" + url, "com.facebook.katana");
                } catch (PackageManager.NameNotFoundException e) {
                    openUrlOrWarn(url);
                }
                return true;
            }
            // Any other link falls through to the default handling and loads inside this WebView.
            return super.shouldOverrideUrlLoading(view, resourceRequest);
        }

    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInfoWebBinding binding = ActivityInfoWebBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());

        // Forces light mode for the app whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar support = getSupportActionBar();
        if (support != null) {
            support.setDisplayHomeAsUpEnabled(true);
        }

        // The caller must supply the page address under "web_url"; "title" is optional and only
        // sets the action bar text.
        String pageUrl = getIntent().getExtras() != null ? getIntent().getExtras().getString("web_url") : null;

        String pageTitle = getIntent().getExtras() != null ? getIntent().getExtras().getString("title") : null;
        ActionBar support1 = getSupportActionBar();
        if (support1 != null) {
            support1.setTitle(pageTitle);
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new InfoWebViewClient());
        // Fails fast with a NullPointerException when no "web_url" extra was passed.
        Objects.requireNonNull(pageUrl);
        binding.webView.loadUrl(pageUrl);

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the WebView's history and page across recreation, such as a rotation, instead of
        // reloading the start URL.
        binding.webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        binding.webView.restoreState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openDialActivity(String url) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void openSendActivity(String url) {
        Context context = InfoWebActivity.this;
        Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.startsWith("mailto:") ? url : "mailto:" + url));
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            if (activityNotFoundException.getMessage() != null) {
                activityNotFoundException.printStackTrace();
            }
            Toast.makeText(context, context.getString(R.string.no_email), Toast.LENGTH_SHORT).show();
        }
    }

    // Opens the URL with the given app; throws if that app is not installed
    public void launchForPackage(String url, String packageName) throws PackageManager.NameNotFoundException {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        facebookIntent.setPackage(packageName);

        // Throws NameNotFoundException when the package is not installed, and the exception goes
        // on to the caller.
        ApplicationInfo appInfo = getPackageManager().getApplicationInfo(packageName, 0);
        if (appInfo.enabled) {
            if (facebookIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(facebookIntent);
            } else if (url.contains("facebook")) {
                openUrlOrWarn(url.replace("fb://facewebmodal/f?href=", ""));
            } else {
                openUrlOrWarn(url);
            }
        }
    }


    public void openUrlOrWarn(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // would throw when no app can open the URL.
        if (browserIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(browserIntent);
        } else {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show();
        }
    }

}
