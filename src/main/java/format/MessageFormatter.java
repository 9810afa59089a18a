package format;

import nts.ErrorMessages;

public final class MessageFormatter {

  /** Appends the decoded substring, then the value, to builder. */
  public static void appendDecoded(
      String data,
      int offset,
      int substringSize,
      int key,
      StringBuilder builder,
      String value
  ) {
    // No separator is added; any spacing must come with data or value.
    builder.append(ErrorMessages.decodeXorString(data, offset, substringSize, key)).append(value);
  }
}
