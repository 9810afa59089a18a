package app.error;

// The service was initialized twice.
public class AlreadyInitializedException extends RuntimeException {
}
