package nts;

// The owner of a component, told of its events.
public interface ControlListener {
}
