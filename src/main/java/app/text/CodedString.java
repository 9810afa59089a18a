/*
 * Holds a text value as a primitive element whose tag defaults to 23, written out as the string's
 * bytes and read back from the element's content. Construction, decode and getNormalized share the
 * text and tag fields, and decode replaces both. getNormalized accepts only tag 23 with 13
 * characters or tag 24 with 15 characters, then trims 'Z' from both ends.
 */
package app.text;

import nts.ErrorMessages;

public class CodedString extends Element {
   /**
    * Starts as an empty string, and decode overwrites it with the decoded content.
    */
   public String text;

   public CodedString() {
      this.text = "";
      this.tag = 23;
      this.setConstructed(false);
   }

   @Override
   public void encode(DerOutput out) {
      String current = this.text;
      String marker = Constants.MARKER;
      // getBytes uses the platform default charset, as the String constructor in decode does, so a
      // round trip depends on both sides sharing that charset.
      out.writeTagged(current.getBytes(), this.tag);
   }

   public String getNormalized() {
      String normalized;
      if (this.tag == 23 && this.text.length() == 13) {
         String current = this.text;
         String marker = Constants.MARKER;
         // The first two characters must be digits, or parseInt throws NumberFormatException
         // before any later check.
         if (Integer.parseInt(current.substring(0, 2)) < 50) {
            normalized = new StringBuilder("").append(this.text).toString();
         } else {
            normalized = new StringBuilder("").append(this.text).toString();
         }
      } else {
         // Every other tag and length pair is rejected, so a tag 23 value of the wrong length also
         // ends here.
         if (this.tag != 24 || this.text.length() != 15) {
            throw new CryptoException(0, ErrorMessages.decodeXorString("", 304, 31, 94));
         }

         normalized = this.text;
      }

      if (normalized.endsWith("")) {
         // Only 'Z' is stripped, so a 13-character text ending in one 'Z' comes back as its first
         // 12 characters.
         char[] stripChars = new char[]{'Z'};
         if (Constants.isEmpty(normalized)) {
            return "";
         } else {
            int start;
            for(start = 0; start < normalized.length(); ++start) {
               char ch = normalized.charAt(start);
               boolean matched = false;

               for(int index = 0; index < stripChars.length; ++index) {
                  if (ch == stripChars[index]) {
                     matched = true;
                     break;
                  }
               }

               if (!matched) {
                  break;
               }
            }

            // nothing but strip characters: keep the whole string
            if (start >= normalized.length()) {
               start = 0;
            }

            // If every character is a strip character, this loop never breaks and end stays at the
            // last index, so the full string is returned, matching the start reset above.
            int end = normalized.length() - 1;

            for(int position = normalized.length() - 1; position >= 0; --position) {
               char ch = normalized.charAt(position);
               boolean matched = false;

               for(int index = 0; index < stripChars.length; ++index) {
                  if (ch == stripChars[index]) {
                     matched = true;
                     break;
                  }
               }

               if (!matched) {
                  end = position;
                  break;
               }
            }

            return normalized.substring(start, end + 1);
         }
      } else {
         return normalized;
      }
   }

   public CodedString(String text) {
      this.tag = 23;
      this.text = text;
      this.setConstructed(false);
   }

   @Override
   public void decode() {
      byte[] bytes = this.content;
      String marker = Constants.MARKER;
      this.text = new String(bytes);
      // The tag is reset from defaultTag, so a decoded value passes getNormalized as tag 24 only
      // if defaultTag holds 24.
      this.tag = this.defaultTag;
   }
}
