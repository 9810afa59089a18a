/*
 * Sorts ListItems by the position of their key in the given order list. Listed keys come before
 * unlisted ones, and two unlisted items compare as equal.
 */
package app.checkout;

import java.util.Comparator;
import java.util.LinkedList;

import items.ListItem;

public final class ListOrderComparator implements Comparator {
    public final LinkedList order;

    public ListOrderComparator(LinkedList order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        ListItem itemA = (ListItem) a;
        ListItem itemB = (ListItem) b;
        String keyA = itemA.key;
        String keyB = itemB.key;

        if (order.contains(keyA) && order.contains(keyB)) {
            // With order [a, b, c], comparing c to a gives 2 - 0 = 2, so a sorts first.
            return order.indexOf(keyA) - order.indexOf(keyB);
        }

        if (order.contains(keyB)) {
            return 1;
        }

        if (order.contains(keyA)) {
            return -1;
        }

        return 0;
    }
}
