/*
 * Bundles a fresh WorkBuffers engine with a sixteen-entry int array.
 */
package app.text;

public class CipherState {

    public WorkBuffers engine;
    public int[] words;

    public CipherState() {
        engine = new WorkBuffers();
        words = new int[16];
    }

}
