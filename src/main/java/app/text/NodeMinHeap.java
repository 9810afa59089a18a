/*
 * Builds a binary min-heap of HeapNode entries keyed on weight, one for each nonzero entry of a
 * short array, and hands them out lightest first. The constructor heapifies with siftDown. poll
 * moves the last node to the root and relies on siftDown to restore the heap order.
 */
package app.text;

import nts.ErrorMessages;

public class NodeMinHeap {
   public HeapNode[] nodes;
   public int size = 0;

   public NodeMinHeap(short[] weights, int capacity) {
      this.nodes = new HeapNode[capacity];
      this.size = 0;

      for(int index = 0; index < weights.length; ++index) {
         // Zero weights are skipped, but the node keeps the original array index. The capacity
         // must cover the count of nonzero weights, or the store goes out of bounds.
         if (weights[index] != 0) {
            this.nodes[this.size++] = new HeapNode(weights[index], index);
         }
      }

      if (this.size >= 2) {
         // Heapifies from the bottom up. For weights {0, 5, 3} the nodes are (5,1) and (3,2), and
         // sifting index 0 swaps them so (3,2) becomes the root.
         for(int parent = this.size / 2 - 1; parent >= 0; --parent) {
            this.siftDown(parent);
         }

      } else {
         throw new CryptoException(132, ErrorMessages.decodeXorString("", 0, 23, 120));
      }
   }

   // moves the node at index down until both children weigh no less; ties go to the left child
   public final void siftDown(int index) {
      int left = index * 2 + 1;
      int right = index * 2 + 2;
      // A missing child gets 50000000, which is above any short weight, so it is never picked as
      // the smallest.
      int leftWeight = left < this.size ? this.nodes[left].weight : 50000000;
      int rightWeight = right < this.size ? this.nodes[right].weight : 50000000;
      int smallest = leftWeight < this.nodes[index].weight ? left : index;
      if (rightWeight < this.nodes[smallest].weight) {
         smallest = right;
      }

      if (smallest != index) {
         HeapNode swapped = this.nodes[index];
         this.nodes[index] = this.nodes[smallest];
         this.nodes[smallest] = swapped;
         this.siftDown(smallest);
      }
   }

   public HeapNode poll() {
      if (this.size < 1) {
         throw new CryptoException(null, 199, ErrorMessages.decodeXorString("", 23, 31, 117));
      } else {
         HeapNode top = this.nodes[0];
         // When one node is left, it is copied onto itself and size drops to 0. The sift then
         // finds no children.
         this.nodes[0] = this.nodes[this.size - 1];
         --this.size;
         this.siftDown(0);
         return top;
      }
   }
}
