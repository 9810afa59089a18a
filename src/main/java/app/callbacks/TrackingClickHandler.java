/*
 * Handles a click on an order's tracking action. It is a one-argument Kotlin function given the
 * row position. It opens the delivery tracking screen for that invoice, or shows a message when
 * tracking is missing or the delivery was cancelled.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackingClickHandler extends Lambda implements Function1 {
    public final OrdersActivity activity;
    /**
     * Invoices in row order; the clicked position indexes into this list.
     */
    public final List<Invoices> invoices;

    public TrackingClickHandler(List<Invoices> list, OrdersActivity ordersActivity) {
        super(1);
        this.invoices = list;
        this.activity = ordersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // String.valueOf turns a null tracking object into "null", so this test treats missing
        // tracking as unavailable. An index outside the list throws.
        if (!Intrinsics.areEqual(String.valueOf(this.invoices.get(intValue).getDelivery_tracking()), "null")) {
            // Only the exact status "CANCELED" is caught here; any other status, including null,
            // opens the tracking screen.
            if (Intrinsics.areEqual(this.invoices.get(intValue).getDelivery_tracking().getStatus(), "CANCELED")) {
                Context context = this.activity;
                Toast.makeText(context, context.getString(R.string.trip_completed), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this.activity, DeliveryTrackingActivity.class);
                Bundle bundle = new Bundle();
                // The tracking object is passed as a Parcelable under "delivery_tracking" for the
                // next screen to read.
                bundle.putParcelable("delivery_tracking", this.invoices.get(intValue).getDelivery_tracking());
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            }
        } else {
            Context context2 = this.activity;
            // Shown when the invoice has no tracking information at all.
            Toast.makeText(context2, context2.getString(R.string.track_not_availavle), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
