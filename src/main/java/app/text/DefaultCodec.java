/*
 * Adds nothing to ObjectIdentifier and is that type under another name.
 */
package app.text;

public class DefaultCodec extends ObjectIdentifier {}
