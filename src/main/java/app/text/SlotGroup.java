/*
 * Holds four Parameter instances, each created new with its group.
 */
package app.text;

public class SlotGroup {
    public Parameter firstSlot    = new Parameter();
    public Parameter secondSlot   = new Parameter();
    public Parameter thirdSlot    = new Parameter();
    public Parameter fourthSlot   = new Parameter();
}
