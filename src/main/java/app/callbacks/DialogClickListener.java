/*
 * One click handler shared by several screens, whose action is chosen by the mode fixed at
 * construction; the mode also decides which types the two stored objects are cast to. Mode 0
 * closes a dialog and notifies the login activity. Mode 1 opens the category screen for a list
 * item, and mode 2 reports a row position to the admin order adapter. Every other mode forwards a
 * payment brand to its selection fragment. Pairing a mode with objects of other types fails with a
 * ClassCastException on click.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OrderAdminAdapter;
import com.telrario.paradise.CategoriesActivity;
import com.telrario.paradise.EmailLoginActivity;
import com.telrario.paradise.models.CategoriesItems;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object dialogOrHolder;
    public final Object argument;

    public DialogClickListener(Object dialogOrHolder, Object argument, int mode) {
        this.mode = mode;
        this.dialogOrHolder = dialogOrHolder;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = (Dialog) dialogOrHolder;
                EmailLoginActivity activity = (EmailLoginActivity) argument;
                // Dismissing first means onDialogClosed runs after the dialog is already gone.
                dialog.dismiss();
                activity.onDialogClosed();
                break;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) dialogOrHolder;
                CategoriesItems item = (CategoriesItems) argument;
                // The holder's item view supplies the context, and the category id travels as an
                // int under the "cate_id" key.
                Intent intent = new Intent(holder.itemView.getContext(), CategoriesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("cate_id", item.getCategory_id());
                intent.putExtras(bundle);
                holder.itemView.getContext().startActivity(intent);
                break;
            }
            case 2: {
                OrderAdminAdapter adapter = (OrderAdminAdapter) dialogOrHolder;
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder has no
                // current position, and that value is passed on as it is.
                RecyclerView.ViewHolder holder = (OrderAdminAdapter.OrderViewHolder) argument;
                // Passes the holder's adapter position to the adapter's onItemClick callback.
                adapter.onItemClick.invoke(holder.getAdapterPosition());
                break;
            }
            // Every mode other than 0, 1 or 2 expects PaymentBrandListFragment and a String argument.
            default: {
                com.zentero.mobile.connect.checkout.dialog.PaymentBrandListFragment dialog =
                        (com.zentero.mobile.connect.checkout.dialog.PaymentBrandListFragment) dialogOrHolder;
                String str = (String) argument;
                com.zentero.mobile.connect.checkout.dialog.PaymentBrandListFragment.Listener listener = dialog.listener;
                // Nothing happens when no listener is set. Otherwise the listener must be a
                // BottomNavItemListener whose target is the selection fragment, which then
                // receives the brand string and null.
                if (listener != null) {
                    com.zentero.mobile.connect.checkout.dialog.PaymentMethodSelectionFragment owner =
                            (com.zentero.mobile.connect.checkout.dialog.PaymentMethodSelectionFragment) ((BottomNavItemListener) listener).target;
                    owner.onPaymentMethodSelected(str, null);
                }
                break;
            }
        }
    }

}
