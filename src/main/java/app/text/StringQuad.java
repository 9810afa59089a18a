/*
 * Holds four strings, all empty by default, in plain public fields.
 */
package app.text;

public class StringQuad {
   public String first;
   public String second;
   public String third;
   public String fourth;

   public StringQuad() {
      this.first = this.second = this.third = this.fourth = "";
   }

   /**
    * The single value goes into first and fourth, leaving the middle two empty.
    */
   public StringQuad(String value) {
      this.first = value;
      this.second = "";
      this.third = "";
      this.fourth = value;
   }

   /**
    * The first argument is stored in second and the second argument in first, so callers must pass
    * them in this order.
    */
   public StringQuad(String second, String first, String third, String fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
