// Stand-in for the payment SDK's embedded payment view (the SDK is not served here): a plain frame.
package embedded;

import android.content.Context;
import android.widget.FrameLayout;

public class EmbeddedView extends FrameLayout {
    public EmbeddedView(Context context) {
        super(context);
    }
}
