/*
 * Drives the sign-in screens end to end under Robolectric against the backend that ShopTest
 * starts, reaching each screen by following the intent the previous one started through next().
 * System.out is captured for every test, so sentCode() can read the six-digit codes the backend
 * prints, and enterCode() types them into the OTP dialogs. toastAfter() clears recorded toasts
 * before a click, so the toast it returns belongs to that click. The Google and Facebook tests
 * hand the sign-in result straight to the activity or callback instead of opening the providers'
 * pages.
 */
package com.telrario.paradise;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.FacebookUserCallback;
import app.callbacks.SocialLoginCoroutine;
import kotlin.Unit;
import app.ui.PasswordResetFragment;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in jobs from the start: e-mail login with OTP, forgot password, sign-up, Google/Facebook, language. */
public class SignInTest extends ShopTest {
    /**
     * Holds everything printed during one test; sentCode() scans it, so it has to be in place
     * before any code is requested.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * The console stream, kept so restoreOut() can put it back.
     */
    private PrintStream out;

    @Before
    public void readBackendLog() {
        out = System.out;
        // With autoflush, each println, including those from the backend's threads, reaches log as
        // soon as it is printed.
        System.setOut(new PrintStream(log, true));
    }

    @After
    public void restoreOut() {
        System.setOut(out);
        // Replays the captured text on the console, so output hidden during the test still shows
        // afterwards.
        out.print(log);
    }

    /** The last OTP code the backend sent (its log stands in for the SMS). */
    private String sentCode() {
        // Keeps the last match rather than the first, because after "send again" the log holds
        // several codes: a log with "OTP for x: 123456" then "OTP for x: 654321" gives 654321, and
        // an empty log gives null.
        Matcher m = Pattern.compile("OTP for .*: (\\d{6})").matcher(log.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private LoginActivity login() {
        // Fails unless the first activity MainActivity starts is LoginActivity.
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginActivity.class);
    }

    private EmailLoginActivity emailLogin() {
        LoginActivity login = login();
        login.binding.emailSignInButton.performClick();
        return next(login, EmailLoginActivity.class);
    }

    private static void enterCode(Dialog dialog, String code) {
        // The boxes in order; code is read by position, so it must have at least six characters or
        // substring throws.
        int[] ids = {R.id.otp_digit_1, R.id.otp_digit_2, R.id.otp_digit_3, R.id.otp_digit_4, R.id.otp_digit_5, R.id.otp_digit_6};
        for (int i = 0; i < 6; i++) ((EditText) dialog.findViewById(ids[i])).setText(code.substring(i, i + 1));
    }

    private static String toastAfter(Runnable click) {
        // awaitToast returns as soon as any toast exists, so without the reset a leftover toast
        // from an earlier step would be returned.
        ShadowToast.reset();
        click.run();
        return awaitToast();
    }

    private static String wrong(String code) {
        // Changes only the first digit, so the result differs from code in one place: 123456
        // becomes 223456 and 987654 becomes 187654.
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    @Test
    public void emailLoginVerifiesThePhone() {
        EmailLoginActivity email = emailLogin();
        email.binding.loginBtn.performClick();
        // An empty form is rejected on the screen with the required error before any request.
        assertEquals(email.getString(R.string.required), email.binding.emailSignIn.getError());
        email.binding.emailSignIn.setText("admin@paradise.test");
        email.binding.passwordEt.setText("nope");
        assertEquals("Wrong email or password", toastAfter(email.binding.loginBtn::performClick));

        email.binding.passwordEt.setText("admin123");
        email.binding.loginBtn.performClick();
        // The OTP dialog shows only after the backend accepts the password, so this waits for a
        // shown dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog otp = email.getOtpDialog();
        // The dialog shows the phone number the backend holds for this account.
        assertEquals("0500000001", ((TextView) otp.findViewById(R.id.phone)).getText().toString());
        String code = sentCode();
        enterCode(otp, wrong(code));
        assertEquals("Wrong code", toastAfter(otp.findViewById(R.id.confirm_button)::performClick));
        // Advances the main looper's clock without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));   // "send again" waits for the timer
        otp.findViewById(R.id.send_again).performClick();
        // A new code appears only once the resend request is answered; until then sentCode() still
        // returns the old one, and code.equals(null) keeps the wait going.
        await(() -> !code.equals(sentCode()));
        String second = sentCode();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        // Clearing here lets the check below see whether this click replays the earlier "Wrong
        // code" toast.
        ShadowToast.reset();
        otp.findViewById(R.id.send_again).performClick();
        assertEquals(0, ShadowToast.shownToastCount());   // no earlier answer again
        await(() -> !second.equals(sentCode()));
        enterCode(otp, sentCode());
        ShadowToast.reset();
        otp.findViewById(R.id.confirm_button).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        // Another dialog follows the OTP one; confirming it stores the signed-in user, uid 1 here.
        await(() -> ShadowDialog.getLatestDialog() != otp);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("1", app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getString("uid", null));
        // A fresh MainActivity is expected to send this admin user on to OrdersAdminActivity.
        next(next(email, MainActivity.class), OrdersAdminActivity.class);
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        EmailLoginActivity email = emailLogin();
        email.binding.forgetPassword.performClick();
        // Lets the fragment transaction commit, so findFragmentByTag can find the reset fragment.
        shadowOf(Looper.getMainLooper()).idle();
        PasswordResetFragment reset = (PasswordResetFragment) email.getSupportFragmentManager().findFragmentByTag("reset_password");
        reset.binding.resetPassBtn.performClick();
        assertEquals(email.getString(R.string.required), reset.binding.emailEditText.getError());
        // The reset form is given a phone number, not an e-mail.
        reset.binding.emailEditText.setText("0500000001");
        reset.binding.resetPassBtn.performClick();
        // resetDialog is set only once the backend has sent a code.
        await(() -> reset.resetDialog != null);
        Dialog dialog = reset.resetDialog;
        enterCode(dialog, sentCode());
        ((EditText) dialog.findViewById(R.id.password)).setText("secret1");
        ((EditText) dialog.findViewById(R.id.conf_password)).setText("secret2");
        // The mismatch is caught on the screen, before any request.
        assertEquals("Passwords do not match", toastAfter(dialog.findViewById(R.id.save)::performClick));
        ((EditText) dialog.findViewById(R.id.conf_password)).setText("secret1");
        ShadowToast.reset();
        dialog.findViewById(R.id.save).performClick();
        assertEquals(0, ShadowToast.shownToastCount());   // no earlier answer again
        // The success toast comes after the backend's answer, so this waits for its text rather
        // than for any toast.
        await(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));

        email.binding.emailSignIn.setText("admin@paradise.test");
        email.binding.passwordEt.setText("secret1");
        email.binding.loginBtn.performClick();
        // Reaching a new OTP dialog with the new password shows the change took effect; the
        // condition excludes the reset dialog.
        await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());   // signed in: the OTP step
    }

    @Test
    public void signUpWithOtp() {
        EmailLoginActivity email = emailLogin();
        email.binding.createAccount.performClick();
        SignUpActivity signUp = next(email, SignUpActivity.class);
        // With every field empty, the full name is checked first.
        signUp.binding.signUpBtn.performClick();
        assertEquals(signUp.getString(R.string.required), signUp.binding.fullNameEt.getError());
        signUp.binding.fullNameEt.setText("Sara Ali");
        signUp.binding.emailEt.setText("salma@paradise.test");
        signUp.binding.phoneNumber.setText("0555");
        signUp.binding.passwordEt.setText("pass123");
        signUp.binding.rePasswordEt.setText("pass124");
        // "0555" is too short for a phone number and "pass124" differs from "pass123", so one
        // click marks both fields.
        signUp.binding.signUpBtn.performClick();
        assertEquals(signUp.getString(R.string.invalid_num), signUp.binding.phoneNumber.getError());
        assertEquals(signUp.getString(R.string.pass_mismatch), signUp.binding.rePasswordEt.getError());
        signUp.binding.phoneNumber.setText("0555123456");
        signUp.binding.rePasswordEt.setText("pass123");
        signUp.binding.genderSpinner.setSelection(1);
        signUp.binding.birthDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero: month 4 is May, so the field reads 1995-5-12, without
        // zero padding.
        picker.updateDate(1995, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Delivers the date-set callback so the field is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-5-12", signUp.binding.birthDate.getText().toString());
        // Every field is valid, but the unchecked agreement still blocks sign-up.
        assertEquals(signUp.getString(R.string.agreement_confirm), toastAfter(signUp.binding.signUpBtn::performClick));
        signUp.binding.privacy.performClick();
        // The privacy link opens the Privacy screen; the agreement is checked only after that.
        next(signUp, Privacy.class);
        signUp.binding.agreement.setChecked(true);

        signUp.binding.signUpBtn.performClick();
        // The OTP dialog is the first dialog after the date picker.
        await(() -> ShadowDialog.getLatestDialog() != picker);
        Dialog otp = signUp.getDialog();
        String first = sentCode();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals("A code has been sent", toastAfter(otp.findViewById(R.id.send_again)::performClick));
        // Resending after the timer logs a different code.
        assertNotEquals(first, sentCode());
        enterCode(otp, wrong(sentCode()));
        assertEquals("Wrong code", toastAfter(otp.findViewById(R.id.confirm_button)::performClick));
        enterCode(otp, sentCode());
        assertEquals("Phone number verified", toastAfter(otp.findViewById(R.id.confirm_button)::performClick));
        assertEquals(1, ShadowToast.shownToastCount());   // its own answer alone, no earlier one again
        await(() -> ShadowDialog.getLatestDialog() != otp);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("customer", app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getString("user_type", null));
        // Only the class of the started activity is checked; HomeActivity itself is not built.
        assertEquals(HomeActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleSignUp() {
        LoginActivity login = login();
        login.binding.googleSignInButton.performClick();
        // The intent is kept so that the result below answers this very request.
        Intent signIn = shadowOf(login).getNextStartedActivity();   // Google's page answers with the account
        // The account the Play services factory builds; its display name, Lina, is what the app
        // should store as user_name.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g1", null, "lina@gmail.test", "Lina", null, null,
                Uri.parse("https://img.test/lina.png"), 4102444800L, "g1", new HashSet<>());
        // The result carries the account and a success status under the extra keys that Google's
        // sign-in reads.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        // The next screen starts only after a call answered on another thread, so this waits for
        // its intent.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, HomeActivity.class);
        assertEquals("Lina", app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getString("user_name", null));
    }

    @Test
    public void facebookSignUp() {
        LoginActivity login = login();
        login.binding.facebookSignInButton.performClick();
        // The SDK's FacebookActivity is only checked here, never run.
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        new SocialLoginCoroutine(null, login, null).invokeSuspend(Unit.INSTANCE);   // no answer: nobody to sign up
        // That empty attempt must start no screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A Graph "me" answer with empty link, birthday and gender and a nested picture URL; the
        // name Omar is what should be stored.
        String me = "{\"id\":\"7\",\"name\":\"Omar\",\"link\":\"\",\"email\":\"omar@fb.test\",\"birthday\":\"\",\"gender\":\"\","
                + "\"picture\":{\"data\":{\"url\":\"https://img.test/omar.png\"}}}";
        // Fed to the callback as a completed Graph response with no error.
        new FacebookUserCallback(login).onCompleted(null, new GraphResponse(new GraphRequest(), null, me, (org.json.JSONObject) null));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, HomeActivity.class);
        assertEquals("Omar", app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getString("user_name", null));
    }

    @Test
    public void languageSwitchesToArabic() {
        // A stored customer makes MainActivity start HomeActivity.
        signedIn("100", "customer");
        HomeActivity home = next(Robolectric.buildActivity(MainActivity.class).setup().get(), HomeActivity.class);
        // Calls the navigation handler directly, as a tap on the drawer's language item would.
        home.onNavigationItemSelected(home.binding.navMenu.getMenu().findItem(R.id.language));
        LanguageActivity language = next(home, LanguageActivity.class);
        language.binding.buttonArabicLanguage.performClick();
        assertEquals("ar", app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getString("lang", null));
        // The switch restarts from MainActivity; the rebuilt HomeActivity loads its menu in the
        // chosen language.
        home = next(next(language, MainActivity.class), HomeActivity.class);
        // The menu item's title must now be the Arabic text.
        assertEquals("اللغة", home.binding.navMenu.getMenu().findItem(R.id.language).getTitle().toString());
    }
}
