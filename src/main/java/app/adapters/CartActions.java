/*
 * Callbacks a cart list uses to change or drop an item by id.
 */
package app.adapters;

public interface CartActions {
    void updateQuantity(int id, double quantity);
    void removeItem(int id);
}
