package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.telrario.paradise.DeliveryTrackingActivity;
import com.telrario.paradise.OrdersActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.Invoices;

import java.util.List;

import vc.x_2;

/**
 * Opens delivery tracking for the clicked invoice, or explains why it cannot.
 */
public final class TrackingClickHandler extends lc.k_2 implements kc.l_2 {
    public final OrdersActivity activity;
    public final List<Invoices> invoices;

    public TrackingClickHandler(List<Invoices> list, OrdersActivity ordersActivity) {
        super(1);
        this.invoices = list;
        this.activity = ordersActivity;
    }

    @Override // kc.l_2
    public final Object j(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Compares the string form with "null", so a missing tracking object counts as
        // unavailable.
        if (!x_2.a(String.valueOf(this.invoices.get(intValue).getDelivery_tracking()), "null")) {
            // A canceled delivery shows the completed-trip toast instead of opening tracking.
            if (x_2.a(this.invoices.get(intValue).getDelivery_tracking().getStatus(), "CANCELED")) {
                Context context = this.activity;
                Toast.makeText(context, context.getString(R.string.trip_completed), 0).show();
            } else {
                Intent intent = new Intent(this.activity, DeliveryTrackingActivity.class);
                Bundle bundle = new Bundle();
                // The tracking object is passed as a parcelable under "delivery_tracking".
                bundle.putParcelable("delivery_tracking", this.invoices.get(intValue).getDelivery_tracking());
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            }
        } else {
            Context context2 = this.activity;
            Toast.makeText(context2, context2.getString(R.string.track_not_availavle), 0).show();
        }
        return zb.k_2.a;
    }
}
