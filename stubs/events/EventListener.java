// Stand-in for a Crashlytics analytics listener (library internal): an event's extras, handed on.
package events;

import android.os.Bundle;

public interface EventListener {
    void saveState(Bundle bundle);
}
