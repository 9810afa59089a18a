/*
 * Parses one line into a name and an optional value, with optional unescaping of quoted values and
 * a numeric part cut out of the name. It then offers typed readers over the value. All parsing
 * happens once in the constructor, and the getters read the fields it fills. Only getIntValue
 * keeps state between calls, through its cache.
 */
package app.text;

import nts.ErrorMessages;

public class ParamEntry {
   public String name = "";
   public String value = "";
   /**
    * True when the line had no separator, so only a name exists and the value stays empty.
    */
   public boolean bare = false;
   /**
    * A negative value means not yet parsed, and getIntValue fills it from intText.
    */
   public int cachedInt = -1;
   public String intText = "";

   public ParamEntry(String line, boolean unescape) {
      // A null or empty line leaves every field at its default.
      if (line != null && line.length() != 0) {
         int separator = line.indexOf("");
         if (separator == -1) {
            this.bare = true;
            this.name = line.trim();
         } else {
            this.name = line.substring(0, separator).trim();
            // A value is taken only when something follows the separator, otherwise it stays
            // empty.
            if (separator < line.length() - 1) {
               this.value = line.substring(separator + 1).trim();
            }

            if (this.value.startsWith("")) {
               // The first character is always dropped and the last only when it is a double
               // quote, so a quote that is never closed keeps its tail.
               int end = this.value.length();
               end -= this.value.charAt(end - 1) == '"' ? 1 : 0;
               this.value = this.value.substring(1, end);
               if (unescape) {
                  StringBuffer buffer = new StringBuffer();

                  for(int index = 0; index < this.value.length(); ++index) {
                     char ch;
                     // A backslash takes the next character. r, n and t become carriage return,
                     // newline and tab, and any other character, such as a quote or a backslash,
                     // is kept as is. A backslash at the very end is copied unchanged.
                     if (this.value.charAt(index) == '\\' && index + 1 < this.value.length()) {
                        ++index;
                        if (this.value.charAt(index) == 'r') {
                           ch = 13;
                        } else if (this.value.charAt(index) == 'n') {
                           ch = '\n';
                        } else if (this.value.charAt(index) == 't') {
                           ch = '\t';
                        } else {
                           ch = this.value.charAt(index);
                        }

                        buffer.append(ch);
                     } else {
                        buffer.append(this.value.charAt(index));
                     }
                  }

                  this.value = buffer.toString();
               }
            }
         }

         // cut the marked section out of the name and keep it as the numeric part
         int markStart = this.name.indexOf("");
         if (markStart != -1) {
            int markEnd = this.name.indexOf("", markStart);
            if (markEnd < 0) {
               markEnd = this.name.length();
            }

            if (markEnd != markStart) {
               // The text between the marks is trimmed into intText, which getIntValue parses
               // later.
               this.intText = this.name.substring(markStart + 1, markEnd).trim();
            }

            // The name keeps what comes before the first mark plus whatever follows the closing
            // one. When there is no closing mark, everything from the first mark onward is
            // dropped.
            String stripped = this.name.substring(0, markStart);
            if (markEnd != this.name.length()) {
               stripped = stripped + this.name.substring(markEnd + 1);
            }

            this.name = stripped;
         }

      }
   }

   public boolean getBooleanValue() {
      String text = this.value.toLowerCase().trim();
      // The lower-cased, trimmed value is checked against one set of spellings that mean true,
      // then a set that means false. Anything else throws with the entry's name and value.
      if (!text.equals("") && !text.equals(ErrorMessages.decodeXorString("", 0, 3, 69)) && !text.equals(ErrorMessages.decodeXorString("", 3, 4, 50))) {
         if (!text.equals("") && !text.equals("") && !text.equals(ErrorMessages.decodeXorString("", 7, 5, 20))) {
            throw new CryptoException(null, 202, new StringBuilder().append(ErrorMessages.decodeXorString("", 12, 29, 82)).append(this.name).append(ErrorMessages.decodeXorString("", 41, 4, 106)).append(this.value).append("").toString());
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int getIntValue() {
      // A failed parse is swallowed and leaves -1, so -1 is returned and the parse is tried again
      // on every call. A parsed negative number is also parsed again on each call.
      if (this.cachedInt < 0) {
         try {
            this.cachedInt = Integer.parseInt(this.intText);
         } catch (Exception e) {
         }
      }

      return this.cachedInt;
   }

   public long getLong() {
      String text = this.value.toLowerCase().trim();

      try {
         // A prefixed value is read as hexadecimal from its third character on, and any other
         // value as decimal. Any parse failure becomes a CryptoException that names the entry.
         if (text.startsWith("")) {
            String hex = text.substring(2);
            String marker = Constants.MARKER;
            return Long.parseLong(hex, 16);
         }
         return Long.parseLong(text);
      } catch (Exception e) {
         throw new CryptoException(null, 202, new StringBuilder().append(ErrorMessages.decodeXorString("", 90, 26, 91)).append(this.name).append(ErrorMessages.decodeXorString("", 116, 4, 68)).append(this.value).append("").toString());
      }
   }

   public int parseIntValue() {
      String text = this.value.toLowerCase().trim();
      // Flag-style words map to 1 and 0 before any numeric parsing, so the value may be either a
      // flag or a number.
      if (!text.equals("") && !text.equals(ErrorMessages.decodeXorString("", 45, 3, 10)) && !text.equals(ErrorMessages.decodeXorString("", 48, 4, 1))) {
         if (!text.equals("") && !text.equals("") && !text.equals(ErrorMessages.decodeXorString("", 52, 5, 12))) {
            try {
               return text.startsWith("") ? (int)Constants.parseHex(text.substring(2)) : Integer.parseInt(text);
            } catch (Exception e) {
               throw new CryptoException(null, 202, new StringBuilder().append(ErrorMessages.decodeXorString("", 57, 29, 104)).append(this.name).append(ErrorMessages.decodeXorString("", 86, 4, 124)).append(this.value).append("").toString());
            }
         } else {
            return 0;
         }
      } else {
         return 1;
      }
   }

   public boolean nameEquals(String other) {
      String current = this.name;
      String marker = Constants.MARKER;
      // The comparison ignores case, so names that differ only in letter case match.
      return current.equalsIgnoreCase(other);
   }

   public String getValue() {
      return this.value;
   }

   public String getName() {
      return this.name;
   }

   public boolean isBare() {
      return this.bare;
   }

   public String getRawValue() {
      return this.value;
   }
}
