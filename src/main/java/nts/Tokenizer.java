package nts;

// Splits input into tokens at the characters of source.
public class Tokenizer {

    public int position;
    public int current;
    public String input;
    public int length;
    public String source;
    public char maxChar;
    public boolean done;

    private boolean isSeparator(char c) {
        // A character above maxChar is never a separator, whatever source holds.
        return c <= maxChar && source.indexOf(c) >= 0;
    }

    // The index of the first char at or after pos that is not a separator.
    public int readAt(int pos) {
        while (pos < length && isSeparator(input.charAt(pos))) {
            pos++;
        }
        return pos;
    }

    /**
     * The token runs from current up to the next separator. Example: input "ab,c", source ",",
     * current 0 returns "ab", sets position to 2 and leaves done false.
     */
    public String nextToken() {
        int end = current;
        while (end < length && !isSeparator(input.charAt(end))) {
            end++;
        }
        position = end;
        // done is set once the token reaches the end of the input with no separator after it.
        done = end >= length;
        return input.substring(current, end);
    }
}
