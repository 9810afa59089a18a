/*
 * Processing screen that inflates its own layout, sets the processing title and hides the close
 * button while payment runs.
 */
package app.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrario.paradise.R;

public class ProcessingFragment extends CheckoutBaseFragment
{
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // This must run first, because it binds titleView and closeButton, which are used below.
        super.onViewCreated(view, savedInstanceState);

        setTitleRes(R.string.checkout_processing);

        /*
          Hide the close button while processing.
         */
        closeButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.opp_fragment_processing, container, false);
    }
}
