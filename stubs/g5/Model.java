// Stand-in for the Facebook SDK's on-device ML Model (its constructor and key table are private in the
// library; R8 inlined its loader into app/callbacks/RuleFileLoader): the weights, under renamed keys.
package g5;

import com.facebook.appevents.ml.MTensor;

import java.util.HashMap;
import java.util.Map;

public final class Model {
    /** Weight names to rename when a model is loaded; names not in it are kept. */
    public static final Map<String, String> mapping = new HashMap<>();
    public final Map<String, MTensor> weights;

    public Model(Map<String, MTensor> weights, Object unused) {
        this.weights = weights;
    }
}
