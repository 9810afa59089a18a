package nts;

// A module of the engine (directory-server key or warning), with its kind, level and state.
public class ModuleEntry {

    public final String name;
    public final Object data;
    public final int kind;
    public final int level;
    /**
     * Each entry builds its own state, so two entries never share buffers.
     */
    public final ModuleState state = new ModuleState();

    public ModuleEntry(String name, Object data, int kind, int level) {
        this.name = name;
        this.data = data;
        this.kind = kind;
        this.level = level;
    }
}
