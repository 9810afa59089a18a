package nts;

// The service the current thread runs for.
public class ServiceContext {
}
