/*
 * Turns each name in names into a ModuleEntry of kind 1 and level 1, with the stored context as
 * its data, and appends it to the list it is given.
 */
package nts;

import android.content.Context;

import java.util.List;

// Loads the engine's modules, named by the settings, from the app's context.
public class ModuleLoader {

    public Context source;
    public List<String> names;
    public final String identifier;
    public final String version;

    public ModuleLoader(Context context, ConfigSettings settings, String identifier, String version) {
        this.source = context;
        this.identifier = identifier;
        this.version = version;
    }

    public void load(List<ModuleEntry> entries) {
        // names starts null, and until something assigns it, load adds nothing.
        if (names == null) {
            return;
        }
        for (String name : names) {
            entries.add(new ModuleEntry(name, source, 1, 1));
        }
    }
}
