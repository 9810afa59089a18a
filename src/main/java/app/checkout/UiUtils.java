/*
 * Static helpers for checkout screens: currency formatting, turning underscore-separated names
 * into words, HTML text whose links open in a themed Custom Tab, and an orientation check.
 * setHtmlWithLinks installs ContextUrlSpans, which call openUrlInTab, which builds its intent with
 * buildCustomTabsIntent.
 */
package app.checkout;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.telrario.paradise.R;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class UiUtils {

    public static String formatCurrency(double amount, String currencyCode) {
        // Uses the device locale's pattern with the given currency code, capped at two fraction
        // digits. For example, 1234.5 with 'USD' in a US English locale gives '$1,234.50'. An
        // unknown code makes Currency.getInstance throw.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        Currency curr = Currency.getInstance(currencyCode);
        format.setCurrency(curr);
        format.setMaximumFractionDigits(2);
        return format.format(amount);
    }

    /**
     * Joins the '_'-separated parts of a string with spaces, keeping each part's first
     * character and lowercasing the rest.
     * @return string, like 'Google Pay' for 'GOOGLE_PAY'
     */
    public static String capitalizeWords(String str) {
        StringBuilder result = new StringBuilder();
        String[] words = str.split("_");
        for (String word : words) {
            // Empty parts from extra underscores are skipped, so 'A__B' gives 'A B'.
            if (word.length() == 0)
                continue;
            if (result.length() > 0) {
                result.append(' ');
            }
            if (word.length() >= 2) {
                result.append(word.charAt(0));
                result.append(word.substring(1).toLowerCase());
            } else {
                result.append(word);
            }
        }
        return result.toString();
    }

    public static CustomTabsIntent buildCustomTabsIntent(Context context) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The toolbar color is the theme's headerBackground attribute with references resolved,
        // and its data is used directly as the color.
        theme.resolveAttribute(R.attr.headerBackground, typedValue, true);
        int toolbarColor = typedValue.data;
        builder.setToolbarColor(toolbarColor);

        builder.setStartAnimations(context, R.anim.opp_slide_in_right, R.anim.opp_slide_out_left);

        builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);

        return builder.build();
    }

    public static void setHtmlWithLinks(Context context, TextView textView, String html) {
        textView.setClickable(true);
        // LinkMovementMethod routes taps on the text to the spans' onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString spannableString = SpannableString.valueOf(Html.fromHtml(html));
        URLSpan[] urlSpans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);

        // Each URLSpan from fromHtml is replaced over the same range by a ContextUrlSpan with the
        // same URL, so clicks open in a Custom Tab. The spans were collected into an array first,
        // so editing the string does not change what the loop visits.
        for (URLSpan span : urlSpans) {
            int start = spannableString.getSpanStart(span);
            int end = spannableString.getSpanEnd(span);
            spannableString.removeSpan(span);
            span = new ContextUrlSpan(context, span.getURL());
            spannableString.setSpan(span, start, end, 0);
        }

        textView.setText(spannableString);
    }

    public static void openUrlInTab(Context context, String url) {
        Uri uri = Uri.parse(url);
        CustomTabsIntent customTabsIntent = buildCustomTabsIntent(context);
        customTabsIntent.intent.setData(uri);
        Intent intent = customTabsIntent.intent;
        // Passing the start animation bundle makes the slide-in animations from
        // buildCustomTabsIntent play on launch.
        Bundle startAnimation = customTabsIntent.startAnimationBundle;
        ContextCompat.startActivity(context, intent, startAnimation);
    }

    public static String buildLinkHtml(String text, String url) {
        // Text 'Terms' and url 'u' give <a target='_blank' href='u'>Terms</a>, which
        // setHtmlWithLinks can turn into a tab-opening link.
        return String.format("<a target='_blank' href='%s'>%s</a>", url, text);
    }

    public static boolean isLandscape(Context context) {
        // BottomSheetController.applyHeight uses this check to give every fragment full height in
        // landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
