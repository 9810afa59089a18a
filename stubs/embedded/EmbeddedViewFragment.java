// Stand-in for the payment SDK's fragment that shows an EmbeddedView (the SDK is not served here):
// its view is one content frame.
package embedded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class EmbeddedViewFragment extends Fragment {
    public final Binding binding = new Binding();

    public static final class Binding {
        public FrameLayout contentFrame;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding.contentFrame = new FrameLayout(inflater.getContext());
        return binding.contentFrame;
    }
}
