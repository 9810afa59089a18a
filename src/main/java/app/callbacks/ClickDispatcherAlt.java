/*
 * Second multi-purpose click listener that picks one of six actions by the kind code and applies
 * it to the target object, which must be the matching type. Branches open the password-reset
 * dialog, run a product search, close a form dialog, go back from a payment screen, or open the
 * system NFC settings.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.telrario.paradise.databinding.ActivityProductSearchBinding;
import app.ui.PasswordResetFragment;
import com.telrario.paradise.EmailLoginActivity;
import com.telrario.paradise.ProductSearchActivity;
import com.zentero.mobile.connect.core.nfc.ui.NfcCardReaderActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcherAlt implements View.OnClickListener {
    /**
     * Object the chosen branch casts and acts on.
     */
    public final Object target;
    /**
     * Branch selector; values 0 to 4 map to explicit cases, and every other value runs the NFC
     * settings branch.
     */
    public final int kind;

    public ClickDispatcherAlt(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EmailLoginActivity emailLoginActivity = (EmailLoginActivity) this.target;
                Intrinsics.checkNotNullParameter(emailLoginActivity, "this$0");
                // The fragment is shown under the tag "reset_password" on the activity's support
                // fragment manager.
                new PasswordResetFragment().show(emailLoginActivity.getSupportFragmentManager(), "reset_password");
                return;
            case 1:
                ProductSearchActivity productSearchActivity = (ProductSearchActivity) this.target;
                Intrinsics.checkNotNullParameter(productSearchActivity, "this$0");
                ActivityProductSearchBinding binding = productSearchActivity.binding;
                if (binding != null) {
                    // Searches with whatever text is in the search field at click time, which can
                    // be empty. An unset lateinit binding throws instead.
                    productSearchActivity.performSearch(binding.searchEt.getText().toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                ((com.zentero.mobile.connect.checkout.dialog.CardPaymentInfoFragment) this.target).w.launch(null);
                return;
            case 3:
                fa.FormDialog dialog = (fa.FormDialog) this.target;
                fa.FormDialogListener listener = dialog.listener;
                if (listener != null) {
                    ((CallbackAdapter) ((fa.FormStateDialogListener) listener).stateListener).setEnabledState(false);
                }
                dialog.dismiss();
                return;
            case 4:
                ga.PaymentScreenFragment fragment = (ga.PaymentScreenFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            default:
                NfcCardReaderActivity nfcCardReaderActivity = (NfcCardReaderActivity) this.target;
                Objects.requireNonNull(nfcCardReaderActivity);
                // Opens the system NFC settings screen through its action string, so the user can
                // switch NFC on and come back.
                nfcCardReaderActivity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
                return;
        }
    }
}
