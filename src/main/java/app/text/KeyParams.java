package app.text;

// Parameters of a key: its kind.
public class KeyParams {

    public int kind;
}
