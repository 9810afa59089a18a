// Stand-in for a payment SDK screen fragment (the SDK is not served here) whose back button leaves it.
package ga;

import androidx.fragment.app.Fragment;

public class PaymentScreenFragment extends Fragment {
}
