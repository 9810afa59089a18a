package app.text;

public class DataRecord extends BaseRecord {
}
