/*
 * Tests the payment form's text watchers, a challenge page's error handling and a list ordering
 * rule under Robolectric, on real EditText views. Input is typed one character at a time, so each
 * watcher reacts as it would to single keystrokes. The challenge test counts reported errors
 * through a callback list.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import app.threeds.ChallengeWebView;
import app.threeds.ChallengeWebViewClient;

import com.zentero.mobile.connect.checkout.dialog.DateOfBirthInputLayout;
import com.zentero.mobile.connect.checkout.dialog.InputLayout;
import com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import errors.PaymentError;
import items.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the payment form's input masks and lists. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Appending one character per call makes the watcher run once per key, as real typing does,
     * rather than once for the whole string.
     */
    private static void type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    @Test
    public void expiryDateGetsSeparatorAndFourDigitYearAndForgetsDeletedParts() {
        EditText field = new EditText(context);
        ExpiryDateFormatter formatter = new ExpiryDateFormatter('/');
        field.addTextChangedListener(formatter);
        type(field, "12");
        // After two month digits the separator is added without being typed.
        assertEquals("12/", field.getText().toString());
        type(field, "27");
        assertEquals("12/27", field.getText().toString());
        assertEquals("12", formatter.month);
        // The two typed year digits get the current century as a prefix; in 2025, for example,
        // 2025 / 100 = 20 gives "2027".
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) / 100 + "27", formatter.year);
        // Removing characters 3 to 5 takes out "27" and leaves "12/", which clears the year but
        // keeps the month.
        field.getText().delete(3, 5);   // a deleted year, then month, is forgotten
        assertEquals("12", formatter.month);
        assertEquals("", formatter.year);
        // Removing characters 1 to 3 leaves only "1", so the month is cleared as well.
        field.getText().delete(1, 3);
        assertEquals("", formatter.month);
    }

    @Test
    public void challengePageFailsOnceAndOnlyForTheMainFrame() {
        List<PaymentError> results = new ArrayList<>();
        ChallengeWebView host = new ChallengeWebView(context, results::add);
        // Only the error's presence matters here; its code and description just have to be
        // non-empty values.
        WebResourceError error = new WebResourceError() {
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // A sub-frame failure comes first and a main-frame failure second, so exactly one reported
        // result shows the sub-frame one was ignored.
        for (boolean mainFrame : new boolean[] {false, true}) {
            // The proxy answers isForMainFrame with the loop's flag and every other call, such as
            // the URL lookup, with a fixed Uri.
            WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {WebResourceRequest.class},
                    (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : Uri.parse("https://acs.test/page"));
            new ChallengeWebViewClient(host).onReceivedError(host.webView, request, error);
        }
        assertEquals(1, results.size());
    }

    @Test
    public void dateOfBirthIsMaskedAndRead() throws Exception {
        DateOfBirthInputLayout layout = new DateOfBirthInputLayout(context, null);
        type(layout.getEditText(), "01021990");
        // Eight typed digits get dots inserted in the dd.MM.yyyy pattern.
        assertEquals("01.02.1990", layout.getEditText().getText().toString());
        // The date read back must be the same instant that parsing the masked text with that
        // pattern gives.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.US).parse("01.02.1990"), layout.getDateOfBirth());
    }

    @Test
    public void emptiedPhoneFieldKeepsPlus() {
        CardPaymentInfoFragment form = new CardPaymentInfoFragment();
        form.fields.phoneNumber = new InputLayout(context, null);
        EditText phone = form.fields.phoneNumber.getEditText();
        // The watcher gets the form so it can reach the phone field through form.fields.
        phone.addTextChangedListener(new PhonePrefixWatcher(form));
        phone.setText("+49");
        // Clearing the field brings the plus back and puts the cursor after it, at position 1.
        phone.setText("");
        assertEquals("+", phone.getText().toString());
        assertEquals(1, phone.getSelectionStart());
    }

    @Test
    public void listedKeysComeFirstInListOrder() {
        List<ListItem> items = new ArrayList<>();
        for (String key : new String[] {"PAYPAL", "MASTER", "KLARNA", "VISA"}) {
            items.add(new ListItem(key));
        }
        // Listed keys sort ahead of the others in list order. PAYPAL stays ahead of KLARNA as in
        // the input, which shows unlisted keys compare as equal and List.sort's stable sort keeps
        // their order.
        items.sort(new ListOrderComparator(new LinkedList<>(Arrays.asList("VISA", "MASTER"))));
        List<String> keys = new ArrayList<>();
        for (ListItem item : items) {
            keys.add(item.key);
        }
        assertEquals(Arrays.asList("VISA", "MASTER", "PAYPAL", "KLARNA"), keys);
    }
}
