/*
 * Settings subclass that fixes its maximum and minimum sizes before init runs.
 */
package app.text;

public class CodecSettings extends BaseSettings {

    public CodecSettings() {
        super();
        this.maxSize = 0x180;
        this.minSize = 0x68;
        this.init();
    }

    @Override
    public Object clone() {
        // Cloning builds a fresh instance and copies this one's state into it.
        CodecSettings result = new CodecSettings();
        this.copyTo(result);
        return result;
    }
}
