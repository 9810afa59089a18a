package app.text;

// Base of the connection components: the runtime's version.
public class ConfigStore {

    public static String rawVersion = System.getProperty("java.version");
}
