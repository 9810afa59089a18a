package app.checkout;

import android.view.View;

import com.zentero.mobile.connect.checkout.dialog.p_2;

public final class PaymentMethodCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final p_2 dialog;

    public PaymentMethodCheckListener(p_2 cardPaymentFragment) {
        this.dialog = cardPaymentFragment;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {

        final p_2 cardPaymentFragment = dialog;

        if (cardPaymentFragment.v.isChecked()) {
            // Show the x section only while v is checked.
            cardPaymentFragment.x.c();
            cardPaymentFragment.x.setVisibility(View.VISIBLE);
        } else {
            // GONE removes x from the layout so it takes no space while v is unchecked.
            cardPaymentFragment.x.setVisibility(View.GONE);
        }
    }
}
