/*
 * Three 16-int scratch arrays, allocated once per instance.
 */
package app.text;

public class WorkBuffers {
    public int[] keyWords = new int[16];
    public int[] ivWords = new int[16];
    public int[] blockWords = new int[16];
}
