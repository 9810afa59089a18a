/*
 * Stack of NestingLevel entries kept in a Vector, with top caching the last entry. push ignores
 * any value other than 0 or 1. getValue and setValue act on the top entry's value, or on depth
 * while the stack is empty. Popping the last entry sets depth to 4.
 */
package app.text;

import java.util.Vector;

public class NestingStack {
    public Vector nodes;
    public NestingLevel top;
    public int depth;

    public NestingStack() {
        nodes = new Vector();
        top = null;
        depth = 0;
    }

    public void increment() {
        // Requires a non-empty stack; with top null this throws NullPointerException.
        top.count++;
    }

    public void push(int value) {
        boolean isValid = value == 0 || value == 1;
        if (!isValid) return;
        nodes.add(new NestingLevel(value));
        top = (NestingLevel) nodes.get(nodes.size() - 1);
    }

    public int getValue() {
        return top == null ? depth : top.value;
    }

    public void setValue(int value) {
        if (top != null) top.value = value;
        else depth = value;
    }

    public boolean isNested() {
        return top != null;
    }

    public void pop() {
        if (nodes.size() > 0) {
            nodes.removeElementAt(nodes.size() - 1);
            // Stays null when the removal emptied the stack, which drives the depth reset below.
            Object lastOrNull = null;
            if (nodes.size() > 0) {
                Object tempLast = nodes.get(nodes.size() - 1);
                lastOrNull = tempLast;
            }
            top = (NestingLevel) lastOrNull;
            if (top == null) depth = 4;
        }
    }
}
