package app.text;

// Base of the runtime's value objects: they can be cloned.
public class BaseCodec implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy: arrays and objects held in fields are shared with the clone.
        return super.clone();
    }
}
