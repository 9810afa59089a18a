package app.text;

// The last element of a three-part structure; its tag is set with setLimit.
public class FinalCodec extends Decoder {

    public FinalCodec() {
    }

    public FinalCodec(Config config) {
        super(config);
    }

    /**
     * Sets the tag that encode writes; config is not touched.
     */
    public void setLimit(int tag) {
        this.tag = tag;
    }
}
