/*
 * Changes made through clear and addAll land directly in the list handed to the constructor.
 */
package nts;

import java.util.List;

// A view over the engine's module registry.
public class RegistryList {

    private final List<ModuleEntry> target;

    public RegistryList(List<ModuleEntry> target, boolean copy) {
        this.target = target;
    }

    public void clear() {
        target.clear();
    }

    public void addAll(List<ModuleEntry> entries) {
        target.addAll(entries);
    }
}
