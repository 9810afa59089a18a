/*
 * Declares a frame type that adds no members to the inherited IpValue behavior.
 */
package app.text;

public class BaseFrame extends IpValue {
}
