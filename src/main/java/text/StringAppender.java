/*
 * Appends the text ErrorMessages.decodeXorString returns for the given data, offset, size and key,
 * then returns the builder's entire contents.
 */
package text;

import nts.ErrorMessages;

public final class StringAppender {

  public static String appendSubstring(
      String data,
      int offset,
      int substringSize,
      int key,
      StringBuilder builder
  ) {
    builder.append(ErrorMessages.decodeXorString(data, offset, substringSize, key));
    return builder.toString();
  }
}
