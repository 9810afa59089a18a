package app.log;

// Where the SDK's log goes, as the app hands it in.
public interface LogTarget {
}
