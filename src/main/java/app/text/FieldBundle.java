/*
 * Groups one FieldHeader with four Asn1String bodies, each created at construction so no field
 * starts as null.
 */
package app.text;

public class FieldBundle {
   public FieldHeader header = new FieldHeader();
   public Asn1String bodyA = new Asn1String();
   public Asn1String bodyB = new Asn1String();
   public Asn1String bodyC = new Asn1String();
   public Asn1String bodyD = new Asn1String();
}
