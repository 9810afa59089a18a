/*
 * Handles a tap on an order's tracking control. The tapped position selects an invoice. If the
 * invoice has no tracking, or its trip is cancelled or ended, a toast explains why; otherwise
 * DeliveryTrackingActivity opens with that invoice's tracking data.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.telrario.paradise.DeliveryTrackingActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.fragments.MyOrderFragment;
import com.telrario.paradise.models.Invoices;

import java.util.List;

public final class DeliveryTrackingClickHandler extends Lambda implements Function1 {
    /**
     * Looked up by the position passed to invoke; a position outside the list throws from get.
     */
    public final List<Invoices> invoices;
    public final MyOrderFragment fragment;

    public DeliveryTrackingClickHandler(List<Invoices> invoices, MyOrderFragment fragment) {
        super(1);
        this.invoices = invoices;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is the position of the tapped item in the invoices list.
        int position = ((Number) o).intValue();
        // String.valueOf turns a null tracking object into "null", so this branch runs only when
        // tracking data exists.
        if (!"null".equals(String.valueOf(invoices.get(position).getDelivery_tracking()))) {
            // Two statuses count as finished: CANCELED and DELIVERY_ENDED. Any other status,
            // including null, opens the tracking screen.
            if (!"CANCELED".equals(invoices.get(position).getDelivery_tracking().getStatus())
                    && !"DELIVERY_ENDED".equals(invoices.get(position).getDelivery_tracking().getStatus())) {
                Intent intent = new Intent(fragment.context, DeliveryTrackingActivity.class);
                Bundle bundle = new Bundle();
                // The tracking object is passed as a Parcelable under "delivery_tracking".
                bundle.putParcelable("delivery_tracking", invoices.get(position).getDelivery_tracking());
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            } else {
                Context context = fragment.context;
                // Without a context, the toast text is null.
                Toast.makeText(context, context != null ? context.getString(R.string.trip_completed) : null,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Context context = fragment.context;
            Toast.makeText(context, context != null ? context.getString(R.string.track_not_availavle) : null,
                    Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
