package app.text;

import androidx.activity.m_2;

public class ParamEntry {
   public String name = "";
   public String value = "";
   public boolean bare = false;
   public int cachedInt = -1;
   public String intText = "";

   public ParamEntry(String line, boolean unescape) {
      if (line != null && line.length() != 0) {
         int separator = line.indexOf("");
         if (separator == -1) {
            this.bare = true;
            this.name = line.trim();
         } else {
            this.name = line.substring(0, separator).trim();
            if (separator < line.length() - 1) {
               this.value = line.substring(separator + 1).trim();
            }

            if (this.value.startsWith("")) {
               int end = this.value.length();
               end -= this.value.charAt(end - 1) == '"' ? 1 : 0;
               this.value = this.value.substring(1, end);
               if (unescape) {
                  StringBuffer buffer = new StringBuffer();

                  for(int index = 0; index < this.value.length(); ++index) {
                     char ch;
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
               this.intText = this.name.substring(markStart + 1, markEnd).trim();
            }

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
      if (!text.equals("") && !text.equals(StringDecoder.decode("", 0, 3, 69)) && !text.equals(StringDecoder.decode("", 3, 4, 50))) {
         if (!text.equals("") && !text.equals("") && !text.equals(StringDecoder.decode("", 7, 5, 20))) {
            throw new CryptoException(null, 202, m_2.b(new StringBuilder().append(StringDecoder.decode("", 12, 29, 82)).append(this.name).append(StringDecoder.decode("", 41, 4, 106)), this.value, ""));
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int getIntValue() {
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
         if (text.startsWith("")) {
            String hex = text.substring(2);
            String marker = Constants.MARKER;
            return Long.parseLong(hex, 16);
         }
         return Long.parseLong(text);
      } catch (Exception e) {
         throw new CryptoException(null, 202, m_2.b(new StringBuilder().append(StringDecoder.decode("", 90, 26, 91)).append(this.name).append(StringDecoder.decode("", 116, 4, 68)), this.value, ""));
      }
   }

   public int parseIntValue() {
      String text = this.value.toLowerCase().trim();
      if (!text.equals("") && !text.equals(StringDecoder.decode("", 45, 3, 10)) && !text.equals(StringDecoder.decode("", 48, 4, 1))) {
         if (!text.equals("") && !text.equals("") && !text.equals(StringDecoder.decode("", 52, 5, 12))) {
            try {
               return text.startsWith("") ? (int)Constants.parseHex(text.substring(2)) : Integer.parseInt(text);
            } catch (Exception e) {
               throw new CryptoException(null, 202, m_2.b(new StringBuilder().append(StringDecoder.decode("", 57, 29, 104)).append(this.name).append(StringDecoder.decode("", 86, 4, 124)), this.value, ""));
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
