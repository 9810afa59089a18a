/*
 * Holds the parameter store from initialization together with flags and module names, and
 * moduleNames starts as an empty, mutable list.
 */
package nts;

import java.util.ArrayList;
import java.util.List;

import app.log.ParameterStore;

// The settings the app gave at initialization.
public class ConfigSettings {

    public final ParameterStore params;
    public boolean flagFour;
    public boolean shortDelay;
    public List<String> moduleNames = new ArrayList<>();

    public ConfigSettings(ParameterStore params) {
        this.params = params;
    }
}
