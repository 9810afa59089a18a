package app.text;

// One entry found by an InputReader.
public class Node {

    public CertificateEntry entry;

    public Node(CertificateEntry entry) {
        // The entry is kept as given and may be replaced later.
        this.entry = entry;
    }
}
