package app.text;

// One parameter slot.
public class Parameter {
}
