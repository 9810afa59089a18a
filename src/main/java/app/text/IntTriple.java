/*
 * Plain mutable holder for three ints, stored in constructor argument order.
 */
package app.text;

public class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int i, int j, int k) {
        this.first = i;
        this.second = j;
        this.third = k;
    }
}
