/*
 * Base fragment for checkout screens. In onViewCreated it binds the header title, back and close
 * buttons from the inflated view, and in onStart it announces the title to accessibility services.
 * Subclasses can publish a Bundle result to the parent FragmentManager. Subclasses must call
 * super.onViewCreated before setTitleRes, because titleView is only assigned there.
 */
package app.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.callbacks.ClickDispatcher;

import com.telrario.paradise.R;

public class CheckoutBaseFragment extends Fragment
{
    public TextView titleView;
    public ImageButton backButton;
    public ImageButton closeButton;

    public CheckoutBaseFragment() {
    }

    public CheckoutBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // findViewById returns null when the layout has no title view, so the announcement is
        // guarded.
        if (titleView != null) {
            titleView.announceForAccessibility(titleView.getText());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.back_button);
        closeButton = view.findViewById(R.id.close_button);

        // The close button is used without a null check, so every layout a subclass inflates needs
        // a view with the close_button id.
        closeButton.setOnClickListener(new ClickDispatcher(this, 3));
    }

    public final void setTitleRes(@StringRes int textRes)
    {
        titleView.setText(textRes);
    }

    public final void publishResult(@Nullable Bundle result)
    {
        FragmentManager fragmentManager = getParentFragmentManager();
        // The key is the name of CheckoutBaseFragment itself, not of the subclass, so all
        // subclasses share one result channel.
        fragmentManager.setFragmentResult(CheckoutBaseFragment.class.getName(), result);
    }
}
