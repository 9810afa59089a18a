/*
 * Declares a record type that adds nothing to the inherited BaseRecord behavior.
 */
package app.text;

public class AltDataRecord extends BaseRecord {
}
