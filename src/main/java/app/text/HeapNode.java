package app.text;

// A node of the Huffman heap: its weight and the symbol it stands for.
public class HeapNode {

    public int weight;
    public int symbol;

    /**
     * The short weight is widened to int.
     */
    public HeapNode(short weight, int symbol) {
        this.weight = weight;
        this.symbol = symbol;
    }
}
