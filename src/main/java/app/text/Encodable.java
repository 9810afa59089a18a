package app.text;

// What reads or writes DER: the elements.
public interface Encodable {
}
