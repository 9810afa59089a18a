package app.text;

// Base of the record types.
public class BaseRecord {
}
