package app.text;

// The proxy of a connection.
public class PageData {
}
