/*
 * One click handler shared by several screens; the mode fixed at construction decides what the
 * stored target is cast to and what a click does. Mode 0 closes the OTP dialog, mode 1 opens the
 * language screen, mode 2 navigates up and mode 3 checks the phone number dialog. Mode 4 forwards
 * the click to a ClickableComponent, and mode 5 calls launch(null) on the card form's v. Any other
 * mode posts an empty fragment result keyed by OrderSummaryFragment's class name. A target of the
 * wrong type for its mode fails with a ClassCastException on click.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.checkout.OrderSummaryFragment;
import app.ui.PhoneNumberFragment;
import com.telrario.paradise.EmailLoginActivity;
import com.telrario.paradise.LanguageActivity;
import com.telrario.paradise.OrdersAdminActivity;
import com.telrario.paradise.R;
import components.ClickableComponent;
import com.telrario.paradise.databinding.DialogPhoneNumberBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

 public final class ViewClickListener implements View.OnClickListener {
     public final int mode;
     public final Object target;

     public ViewClickListener(Object target, int mode) {
         this.mode = mode;
         this.target = target;
     }

     @Override
     public final void onClick(View view) {
         switch (mode) {
             case 0: {
                 EmailLoginActivity activity = (EmailLoginActivity) target;
                 // Same close sequence as DialogClickListener mode 0, but the dialog is taken from
                 // the activity's getOtpDialog.
                 activity.getOtpDialog().dismiss();
                 activity.onDialogClosed();
                 break;
             }
             case 1: {
                 OrdersAdminActivity activity = (OrdersAdminActivity) target;
                 activity.startActivity(new Intent(activity, LanguageActivity.class));
                 break;
             }
             case 2: {
                 NavController navController = (NavController) target;
                 // The boolean result of navigateUp is ignored.
                 navController.navigateUp();
                 break;
             }
             case 3: {
                 PhoneNumberFragment fragment = (PhoneNumberFragment) target;
                 DialogPhoneNumberBinding binding = fragment.binding;
                 EditText input;
                 // Only a present but blank input counts as empty
                 boolean isBlank = binding != null && (input = binding.phoneNumberEt) != null
                         && StringsKt.trim((CharSequence) input.getText().toString()).toString().length() == 0;
                 // Blank input marks the field with the error string and keeps the dialog open.
                 if (isBlank) {
                     DialogPhoneNumberBinding current = fragment.binding;
                     EditText errorInput = current != null ? current.phoneNumberEt : null;
                     if (errorInput != null) {
                         errorInput.setError(fragment.getString(R.string.error));
                     }
                 } else {
                     // Otherwise the untrimmed text goes to onPhoneEntered, and only then is the
                     // dialog dismissed.
                     Function1<String, Unit> onConfirm = fragment.onPhoneEntered;
                     DialogPhoneNumberBinding current = fragment.binding;
                     Object text = null;
                     if (current != null) {
                         EditText numberInput = current.phoneNumberEt;
                         if (numberInput != null) {
                             text = numberInput.getText();
                         }
                     }
                     onConfirm.invoke(String.valueOf(text));
                     fragment.dismiss();
                 }
                 break;
             }
             case 4: {
                 ClickableComponent component = (ClickableComponent) target;
                 component.handleClick();
                 break;
             }
             case 5: {
                 ((com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment) target).v.launch(null);
                 break;
             }
             default: {
                 Fragment fragment = (OrderSummaryFragment) target;
                 // The empty Bundle is only a signal: whatever listens on the parent fragment
                 // manager under that class-name key receives it.
                 fragment.getParentFragmentManager()
                         .setFragmentResult(OrderSummaryFragment.class.getName(), new Bundle());
             }
         }
     }
 }
