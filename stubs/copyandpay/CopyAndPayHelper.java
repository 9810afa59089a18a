// Stand-in for the payment SDK's COPYandPAY web-form helper (the SDK is not served here; a payment gateway
// is a billing service): it keeps what it is given and posts no result, so no payment is made.
package copyandpay;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

public final class CopyAndPayHelper {
    public final Context context;
    public final Bundle arguments;
    public final MutableLiveData<Bundle> result;

    public CopyAndPayHelper(Context context, Bundle arguments, MutableLiveData<Bundle> result) {
        this.context = context;
        this.arguments = arguments;
        this.result = result;
    }
}
