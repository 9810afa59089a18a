/*
 * Adds no members, so it behaves exactly like ObjectIdentifier under its own type.
 */
package app.text;

public class DefaultSettings extends ObjectIdentifier
{

}
