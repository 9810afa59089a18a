package app.text;

// An other-name value: the type identifier (as text) and the value under it.
public class ObjectIdValue extends Element {

    public final CodedString oid = new CodedString();
    public final Element value = new Element();

    @Override
    public void decode() {
        ObjectIdentifier id = new ObjectIdentifier();
        // pos is where the identifier ends. The value is decoded from there in the same content.
        int pos = id.decode(content, 0);
        oid.text = id.oid;
        value.decode(content, pos);
    }
}
