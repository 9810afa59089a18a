/*
 * Collects static helpers for a challenge screen flow and for its crypto and encoding layer. The
 * UI helpers resolve per-view colors, fonts, sizes and padding from a ChallengeTheme or a style
 * object. parseColorOrNull and loadTypeface turn text into values, and applyTextViewStyle,
 * styleButton and tintDrawable apply them. createChallengeIntent and applyToolbarSettings carry
 * toolbar color and height from the launching activity to the challenge screen through intent
 * extras. The other helpers parse CRLF header blocks into HeaderField vectors, match glob
 * patterns, and run BlockTransform or CodecSession work whose bytes go to an Asn1String. Fixed
 * texts come from decodeXorString, and failures surface as CryptoException with a numeric code.
 */
package nts;

import app.text.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrario.paradise.R;
import com.nsoftware.ipworks3ds.sdk.core.ClientMultiSelectChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientOutOfBandChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientSingleSelectorChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientTextChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientWebChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.SDKToolbarLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.Socket;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import customization.ButtonStyle;
import customization.ChallengeTheme;
import customization.ChallengeConfig;
import customization.EditTextStyle;
import customization.ToolbarStyle;
import exceptions.SdkRuntimeException;

/**
 * Has only static methods and no fields, so calls share no state here beyond the static session,
 * option and registry objects they read.
 */
public class ErrorMessages {

    /**
     * Accepts only an even count of hex digits in either case: "0aF1" passes, "abc" fails on
     * length, and "0g" fails on the digit. The empty string passes because the loop never runs.
     */
    public static boolean isHexString(String s) {
        if (s.length() % 2 != 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F') || (c >= '0' && c <= '9')) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Allows only ASCII letters, digits, '-' and '_'. Null and the empty string both count as
     * safe, because the length is taken as 0 and the loop runs zero times.
     */
    public static boolean isUrlSafe(String s) {
        int len = s == null ? 0 : s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_') {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    public static byte[] encryptBytes(byte[] input, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // While OptionStore.securityEnabled is set, the call is refused with CryptoException code
        // 0 before any key or cipher is built.
        if (OptionStore.securityEnabled) {
            throw new CryptoException(null, 0, decodeXorString("", 0, 67, 33));
        }
        // Both the key algorithm and the cipher transformation names come from decodeXorString,
        // and init receives only the key, with no IV or parameter spec.
        SecretKeySpec spec = new SecretKeySpec(key, decodeXorString("", 67, 3, 110));
        Cipher cipher = Cipher.getInstance(decodeXorString("", 70, 3, 123));
        cipher.init(Cipher.ENCRYPT_MODE, spec);
        return cipher.doFinal(input);
    }


    public static Integer parseColorOrNull(String text) {
        // Only text starting with '#' reaches Color.parseColor. So "#FF0000" gives opaque red,
        // while a color name such as "red" yields null. A malformed value such as "#12" also
        // yields null instead of throwing.
        if (text == null || text.length() <= 0 || text.charAt(0) != '#') {
            return null;
        }
        try {
            return android.graphics.Color.parseColor(text);
        } catch (Exception e) {
            return null;
        }
    }


    public static int getTextSizeFor(ChallengeTheme theme, ChallengeConfig.ViewId id) {
        // A per-view entry in sizeOverrides wins. Otherwise INFO_HEADER gets its own default and
        // every other view gets the shared default; with no map the lookup falls straight to the
        // defaults.
        Integer override = theme.sizeOverrides == null ? null : (Integer) theme.sizeOverrides.get(id);
        if (override != null) {
            return override;
        }
        if (id == ChallengeConfig.ViewId.INFO_HEADER) {
            return theme.defaultInfoHeaderSize;
        }
        return theme.defaultSize;
    }

    public static void emitHexBytes(String s, Asn1String out) {
        // Odd-length input is dropped silently and nothing is written. Otherwise the string's
        // platform-default bytes are encoded with Constants.encode mode 8 and written to out.
        if (s.length() % 2 != 0) {
            return;
        }
        String hex = Constants.EMPTY_TEXT;
        out.write(Constants.encode(8, s.getBytes()));
    }


    public static String getHeaderValue(String line) {
        // A line beginning with a space or tab is a continuation line and is returned whole.
        if (line.length() == 0 || ErrorMessages.isSpaceOrTab(line.charAt(0))) {
            return line.substring(0);
        }
        int p = line.indexOf("");
        if (p != -1) {
            return line.substring(p + 2);
        }
        int colon = line.indexOf(':');
        if (colon == -1) {
            return "";
        }
        return line.substring(colon + 1);
    }


    public static String getHeaderName(String line) {
        // Continuation lines have no name, so the result is empty. A line without a colon is taken
        // whole as the name, and nothing is trimmed, so "Host : x" gives "Host ".
        if (line.length() == 0 || ErrorMessages.isSpaceOrTab(line.charAt(0))) {
            return "";
        }
        int p = line.indexOf(':');
        if (p == -1) {
            p = line.length();
        }
        return line.substring(0, p);
    }

    public static long getFileLength(String path) {
        // File.length reports 0 for a missing file, so a zero result does not tell an empty file
        // from an absent one.
        return new File(path).length();
    }


    public static void emitStringBytes(String input, Asn1String out) {
        String hex = Constants.EMPTY_TEXT;
        // The bytes come from the platform default charset and then pass through BlockTransform
        // mode 14, forward, via processSlice.
        byte[] result = input.getBytes();
        processSlice(result, 0, result.length, 14, out);
    }


    public static void styleButton(ButtonStyle style, Button button) {
        // A null style or button leaves everything untouched. The corner radius step runs first
        // and swaps in a rounded rectangle. The background color is tinted after that, so the tint
        // lands on the new drawable rather than the replaced one.
        if (style == null || button == null) {
            return;
        }
        int radius = style.cornerRadius;
        if (radius >= 0) {
            Drawable background = button.getBackground();
            // The rounded shape keeps the color of a plain solid background; any other background
            // kind falls back to blue. Example: radius 8 on a green ColorDrawable gives a green
            // rectangle with 8px corners.
            int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.BLUE;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(radius);
            drawable.setColor(color);
            button.setBackground(drawable);
        }
        Integer bg = ErrorMessages.parseColorOrNull(style.backgroundColor);
        if (bg != null) {
            tintDrawable(button.getBackground(), bg, true);
        }
        Integer textColor = ErrorMessages.parseColorOrNull(style.textColor);
        if (textColor != null) {
            button.setTextColor(textColor.intValue());
        }
        Typeface typeface = ErrorMessages.loadTypeface(button.getContext(), style.fontName);
        if (typeface != null) {
            button.setTypeface(typeface);
        }
        // Text size goes to setTextSize as scaled pixels and height goes to setHeight as pixels.
        // Zero or negative values leave each as it was.
        int size = style.textSize;
        if (size > 0) {
            button.setTextSize(size);
        }
        int height = style.height;
        if (height > 0) {
            button.setHeight(height);
        }
    }


    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static void parseHeaders(Vector headers, String data) {
        // Clears headers first, so a null or empty block leaves the vector empty. Each logical
        // line is built by joining folded lines. It is then split at the first colon outside
        // double quotes into a trimmed name and value.
        headers.clear();
        if (data == null || data.length() == 0) {
            return;
        }
        int h = 0;
        while (h < data.length()) {
            String line = "";
            // Join folded continuation lines (CRLF followed by space or tab)
            while (h < data.length()) {
                // A final segment without CRLF is taken whole and ends the scan of the data.
                int index = data.indexOf("\r\n", h);
                if (index == -1) {
                    line = new StringBuilder(line).append(data.substring(h)).toString();
                    h = data.length();
                    break;
                }
                line = new StringBuilder(line).append(data.substring(h, index)).toString();
                int index2 = index + 2;
                h = index2;
                // A CRLF ends the logical line unless the next character is a space or tab;
                // reaching the end of data also ends it. When folding, the CRLF stays inside the
                // line, so "A: 1\r\n 2" yields name "A" and value "1\r\n 2".
                if (index2 == data.length() || !ErrorMessages.isSpaceOrTab(data.charAt(h))) {
                    break;
                } else {
                    line = line + "\r\n";
                }
            }
            if (line.length() != 0) {
                boolean inQuotes = false;
                int i = 0;
                while (true) {
                    if (i >= line.length()) {
                        break;
                    }
                    char c = line.charAt(i);
                    // Each double quote toggles the flag, so in "a:b": v the colon inside the
                    // quotes is skipped and the name is the quoted text, quotes included.
                    if (c == '\"') {
                        inQuotes = !inQuotes;
                    }
                    if (c == ':' && !inQuotes) {
                        break;
                    }
                    i++;
                }
                // A line with no unquoted colon is dropped without error.
                if (i >= line.length()) {
                    continue;
                } else {
                    int i2 = i + 1;
                    String name = line.substring(0, i).trim();
                    while (i2 < line.length() && ErrorMessages.isSpaceOrTab(line.charAt(i2))) {
                        i2++;
                    }
                    String value = line.substring(i2).trim();
                    // An empty name, as in ": x", replaces the value of the previous header
                    // instead of adding a new one. With no previous header the line is ignored.
                    if (name.length() == 0) {
                        if (!headers.isEmpty()) {
                            ((HeaderField) headers.lastElement()).setValue(value);
                        }
                    } else {
                        headers.addElement(new HeaderField(name, value));
                    }
                }
            }
        }
    }


    public static void applyTextStyle(ChallengeTheme theme, TextView view, ChallengeConfig.ViewId id) {
        String defaultFont;
        String defaultColor;
        String bg;
        // Each property resolves the same way: an override map entry for the id wins, else
        // INFO_HEADER falls back to its header defaults and other ids to the general defaults.
        // Background comes from theme.getBackgroundColor, and -1 means no text alignment is
        // applied.
        String color = theme.textColorOverrides == null ? null : (String) theme.textColorOverrides.get(id);
        if (color == null) {
            if (id == ChallengeConfig.ViewId.INFO_HEADER) {
                defaultColor = theme.defaultInfoHeaderTextColor;
            } else {
                defaultColor = theme.defaultTextColor;
            }
            color = defaultColor;
        }
        bg = theme.getBackgroundColor(id);
        String font = theme.fontOverrides == null ? null : (String) theme.fontOverrides.get(id);
        if (font == null) {
            if (id == ChallengeConfig.ViewId.INFO_HEADER) {
                defaultFont = theme.defaultInfoHeaderFont;
            } else {
                defaultFont = theme.defaultFont;
            }
            font = defaultFont;
        }
        int size = getTextSizeFor(theme, id);
        int[] pad = theme.paddingOverrides == null ? null : (int[]) theme.paddingOverrides.get(id);
        applyTextViewStyle(view, color, bg, font, size, -1, pad);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static int getRemotePort(Socket socket) {
        return socket.getPort();
    }


    public static void styleEditText(EditTextStyle style, EditText view) {
        int strokeW;
        // A null style does nothing. A border drawable replaces the background only when a stroke
        // color, stroke width or corner radius is given, and missing parts default to a 2px dark
        // gray stroke with square corners. Example: width -1, color "#FF0000" and radius -1 give a
        // 2px red square border.
        if (style == null) {
            return;
        }
        Integer stroke = ErrorMessages.parseColorOrNull(style.strokeColor);
        int strokeW2 = style.strokeWidth;
        int radius = style.cornerRadius;
        if (stroke != null || strokeW2 >= 0 || radius >= 0) {
            if (strokeW2 < 0) {
                strokeW = 2;
            } else {
                strokeW = strokeW2;
            }
            Integer strokeC = stroke != null ? stroke : Integer.valueOf(Color.DKGRAY);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setStroke(strokeW, strokeC.intValue());
            if (radius >= 0) {
                drawable.setCornerRadius(radius);
            }
            view.setBackground(drawable);
        }
        // Text styling runs whether or not a border was built, with no background color, alignment
        // or padding passed.
        applyTextViewStyle(view, style.textColor, (String) null, style.fontName, style.textSize, -1, (int[]) null);
    }


    public static void emitIfUrlSafe(String s, Asn1String out) {
        // Any character outside letters, digits, '-' and '_' stops the call with CryptoException
        // code 502 before anything is encoded.
        if (!ErrorMessages.isUrlSafe(s)) {
            throw new CryptoException((Throwable) null, 502, decodeXorString("", 60, 38, 113));
        }
        emitStringBytes(s, out);
    }


    public static String lookupString(int offset, int len, int key) {
        // Thin pass-through to decodeXorString; resolveString does the same.
        return decodeXorString("", offset, len, key);
    }

    public static BlockHeader resolveService(String address) {
        try {
            ServiceContext context = ServiceRegistry.current;
            // A DecodeException from the name lookup is rethrown as CryptoException code 101,
            // keeping its message.
            return CryptoRegistry.instance.resolveName(address);
        } catch (DecodeException e) {
            throw new CryptoException((Throwable) null, 101, e.getMessage());
        }
    }

    // Decodes len chars of s starting at off, XORed with a key derived from the arguments and the position
    public static String decodeXorString(String s, int off, int len, int seed) {
        StringBuilder builder = new StringBuilder();
        // Each output char is the source char at off+i, XORed with i and with a one-byte key built
        // from seed, len and off. Example: seed 5, len 3, off 1 give key (5 ^ (3 ^ 1)) & 255 = 7.
        // So the first char is s[1] ^ 0 ^ 7 and the second is s[2] ^ 1 ^ 7.
        int key = (seed ^ (len ^ off)) & 255;
        for (int i = 0; i < len; i++) {
            builder.append((char) (((char) (((i) & 255) ^ (key) ^ (s.charAt(i + off))))));
        }
        return builder.toString();
    }

    public static Intent createChallengeIntent(Activity activity) {
        // Picks the challenge screen class from the resolved challenge type. It then attaches the
        // toolbar color and action bar height that applyToolbarSettings reads back.
        Intent intent;
        int seedColor;
        int actionBarHeight;
        // ordinal()+1 maps the challenge types in declaration order to cases 1 to 5. Any other
        // value throws SdkRuntimeException.
        switch (ChallengeTypeResolver.getChallengeType().ordinal() + 1) {
            case 1:
                intent = new Intent(activity, (Class<?>) ClientTextChallengeListener.class);
                break;
            case 2:
                intent = new Intent(activity, (Class<?>) ClientSingleSelectorChallengeListener.class);
                break;
            case 3:
                intent = new Intent(activity, (Class<?>) ClientMultiSelectChallengeListener.class);
                break;
            case 4:
                intent = new Intent(activity, (Class<?>) ClientOutOfBandChallengeListener.class);
                break;
            case 5:
                intent = new Intent(activity, (Class<?>) ClientWebChallengeListener.class);
                break;
            default:
                throw new SdkRuntimeException(decodeXorString("", 0, 18, 108));
        }
        TypedValue tvSeed = new TypedValue();
        TypedValue tvHeight = new TypedValue();
        Intent launch = activity.getIntent();
        // Values from the launching intent come first; 0 for the color and -1 for the height mean
        // absent. Without a launching intent, both start absent.
        if (launch != null) {
            seedColor = launch.getIntExtra(decodeXorString("", 0, 12, 92), 0);
            actionBarHeight = launch.getIntExtra(decodeXorString("", 12, 13, 107), -1);
        } else {
            seedColor = 0;
            actionBarHeight = -1;
        }
        // When the caller supplied nothing, the activity theme's colorPrimary and actionBarSize
        // are used. The height is stored as the raw TypedValue data as resolved.
        if (seedColor == 0 && activity.getTheme().resolveAttribute(R.attr.colorPrimary, tvSeed, true)) {
            seedColor = tvSeed.data;
        }
        if (actionBarHeight == -1 && activity.getTheme().resolveAttribute(R.attr.actionBarSize, tvHeight, true)) {
            actionBarHeight = tvHeight.data;
        }
        // Only found values are forwarded, so the sentinels 0 and -1 never reach the challenge
        // intent and the receiving toolbar keeps its own defaults.
        if (seedColor != 0) {
            intent.putExtra(decodeXorString("", 25, 12, 35), seedColor);
        }
        if (actionBarHeight != -1) {
            intent.putExtra(decodeXorString("", 37, 13, 66), actionBarHeight);
        }
        return intent;
    }

    public static byte[] encryptRc2(byte[] input, byte[] key, byte[] iv, int keyLen) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Same guard as encryptBytes. keyLen is the RC2 effective key size in bits, handed to
        // RC2ParameterSpec together with the IV.
        if (OptionStore.securityEnabled) {
            throw new CryptoException((Throwable) null, 0, decodeXorString("", 0, 67, 91));
        }
        SecretKeySpec spec = new SecretKeySpec(key, decodeXorString("", 67, 3, 102));
        Cipher cipher = Cipher.getInstance(decodeXorString("", 70, 20, 32));
        RC2ParameterSpec param = new RC2ParameterSpec(keyLen, iv);
        cipher.init(Cipher.ENCRYPT_MODE, spec, param);
        return cipher.doFinal(input);
    }


    public static byte[] decryptBytes(byte[] input, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Mirror of encryptBytes in DECRYPT_MODE with its own decoded names; the guard throws
        // before any key work.
        if (OptionStore.securityEnabled) {
            throw new CryptoException((Throwable) null, 0, decodeXorString("", 73, 67, 95));
        }
        SecretKeySpec spec = new SecretKeySpec(key, decodeXorString("", 140, 3, 38));
        Cipher cipher = Cipher.getInstance(decodeXorString("", 143, 3, 122));
        cipher.init(Cipher.DECRYPT_MODE, spec);
        return cipher.doFinal(input);
    }


    // Glob match supporting '*', '?', '[...]' sets with ranges and '\' escapes
    public static boolean matchWildcard(char[] text, int n, char[] pattern, int m, boolean ignoreCase) {
        // Walks text from n and pattern from m together, and a match needs both to end at the same
        // time. '?' consumes any one char and '\' makes the next pattern char literal. ignoreCase
        // affects only literal chars; set members are compared exactly.
        while (pattern.length != m) {
            // Once the text runs out, only '*' can still match, since it may stand for nothing.
            if (text.length == n && pattern[m] != '*') {
                return false;
            }
            // '*' is tried against every suffix: the rest of the pattern is matched recursively at
            // n, n+1 and so on, and a trailing '*' matches at once. Example: after 'a', "a*c"
            // against "abbc" fails at "bbc" and "bc", then succeeds at "c".
            if (pattern[m] == '*') {
                m++;
                if (pattern.length == m) {
                    return true;
                }
                while (!matchWildcard(text, n, pattern, m, ignoreCase)) {
                    int n2 = n + 1;
                    if (text.length == n) {
                        return false;
                    }
                    n = n2;
                }
                return true;
            }
            if (pattern[m] != '?') {
                // Inside brackets, each member is compared to the current char, and a member
                // followed by '-' forms a range. Ranges work in either order, so "[a-z]" and
                // "[z-a]" both match 'm'.
                if (pattern[m] == '[') {
                    boolean found = false;
                    m++;
                    while (pattern.length != m && pattern[m] != ']') {
                        if (pattern[m] != text[n]) {
                            if (pattern.length == m + 1 || pattern[m + 1] != '-') {
                                m++;
                                continue;
                            }
                            // A dangling '-' at the very end of the pattern makes the whole match
                            // fail.
                            if (pattern.length <= m + 2) {
                                return false;
                            }
                            char upper = pattern[m + 2];
                            if ((pattern[m] > text[n] || upper < text[n]) && (pattern[m] < text[n] || upper > text[n])) {
                                m += 3;
                                continue;
                            }
                        }
                        found = true;
                        break;
                    }
                    if (!found) {
                        return false;
                    }
                    // After a hit, m skips ahead to the closing ']'. If there is none, m steps
                    // back one so the shared m++ below lands exactly at the pattern end.
                    while (pattern.length == m || pattern[m] != ']') {
                        if (pattern.length == m) {
                            m--;
                            break;
                        }
                        m++;
                    }
                } else {
                    if (pattern[m] == '\\') {
                        m++;
                        if (pattern.length == m) {
                            return false;
                        }
                    }
                    char a = pattern[m];
                    char b = text[n];
                    if (ignoreCase) {
                        a = Character.toUpperCase(a);
                        b = Character.toUpperCase(b);
                    }
                    if (a != b) {
                        return false;
                    }
                }
            }
            // Every branch except '*' consumes exactly one text char and one pattern position
            // here.
            m++;
            n++;
        }
        return text.length == n;
    }


    public static void waitMillis(Object monitor, int millis) {
        // The caller must hold monitor's lock, or Object.wait throws IllegalMonitorStateException;
        // a value of 0 waits until notified. An interrupt ends the wait early, and the exception
        // is swallowed so the method returns normally.
        long millis2 = millis;
        try {
            monitor.wait(millis2);
        } catch (InterruptedException e) {
        }
    }

    public static void processBlock(CodecSession stream, byte[] data, int len, boolean finish, Asn1String out) {
        byte[] result;
        try {
            // Non-final calls only feed len bytes into the session. The final call feeds its
            // bytes, stores finish() in stream.digest, and writes that digest with stream.iv to
            // out. A DecodeException keeps its code and message when rethrown as CryptoException.
            if (finish) {
                stream.update(data, 0, len);
                stream.digest = stream.finish();
                byte[] trimmed = new byte[len];
                System.arraycopy(data, 0, trimmed, 0, len);
                ServiceContext context = ServiceRegistry.current;
                result = stream.digest;
                byte[] iv = stream.iv;
                out.writeWithIv(result, iv);
                return;
            }
            stream.update(data, 0, len);
            System.arraycopy(data, 0, data, 0, len);
        } catch (DecodeException e) {
            String message = CryptoException.messageOf(e);
            int code = CryptoException.codeOf(e);
            throw new CryptoException(e, code, message);
        }
    }


    public static void transformStream(ByteSource source, int direction, ByteSource dest) {
        int mode;
        // Direction 0 copies the first segment.length bytes of the source unchanged. Directions 1
        // and 2 run BlockTransform forward with modes 1 and 8; for example, direction 2 sets mode
        // 8 and writes processor.output. Any other direction throws CryptoException code 500.
        if (direction == 0) {
            dest.write(source.segment.data(), source.segment.length);
            return;
        }
        if (direction == 1) {
            mode = 1;
        } else if (direction == 2) {
            mode = 8;
        } else {
            mode = -1;
        }
        if (mode == -1) {
            throw new CryptoException((Throwable) null, 500, decodeXorString("", 98, 28, 4));
        }
        byte[] copy = source.segment.data();
        int length = source.segment.length;
        BlockTransform processor = new BlockTransform((Throwable) null, new Object());
        processor.input = Constants.slice(copy, 0, length);
        processor.mode = mode;
        processor.run(1);
        byte[] bArr = processor.output;
        dest.write(bArr);
    }


    public static InetAddress resolveAddress(String name, boolean preferIpv6) {
        InetAddress[] addrs;
        // Resolves every address for name and returns the first one of the wanted family: IPv6
        // when preferIpv6 is set, a non-IPv6 address otherwise. Lookup errors keep their code and
        // message. When no address of that family exists, CryptoException code 0 is thrown with
        // the name in its text.
        try {
            addrs = InetAddress.getAllByName(name);
        } catch (Exception e) {
            String message = CryptoException.messageOf(e);
            int code = CryptoException.codeOf(e);
            throw new CryptoException(e, code, message);
        }
        for (int i = 0; i < addrs.length; i++) {
            if (preferIpv6 && (addrs[i] instanceof Inet6Address)) {
                return addrs[i];
            }
            if (!preferIpv6 && !(addrs[i] instanceof Inet6Address)) {
                return addrs[i];
            }
        }
        StringBuilder append = new StringBuilder().append(decodeXorString("", 0, 23, 23));
        String str = "";
        if (preferIpv6) {
            str = "";
        }
        String str2 = "";
        throw new CryptoException(null, 0, append.append(str).append(ErrorMessages.decodeXorString(str2, 23, 23, 109)).append(name).append(str2).toString());
    }


    public static HeaderField findHeader(Vector headers, String name) {
        // Case-insensitive lookup that returns the first header with that name, so with duplicates
        // only the earliest is seen. A null vector gives null.
        if (headers == null) {
            return null;
        }
        for (int i = 0; i < headers.size(); i++) {
            HeaderField header = (HeaderField) headers.elementAt(i);
            if (name.equalsIgnoreCase(header.name)) {
                return header;
            }
        }
        return null;
    }


    public static Object mapGet(Map map, Object key) {
        return map.get(key);
    }


    public static void mapPut(Map map, Object key, Object value) {
        map.put(key, value);
    }

    public static void applyToolbarSettings(Window window, Intent intent) {
        // Does nothing unless the window holds the toolbar view. Intent extras are applied first,
        // using 0 and -1 as absent, and ToolbarStyle values later. So a style background color
        // overrides the intent color.
        View v = window.findViewById(R.id.sdkToolbarView);
        if (v != null) {
            SDKToolbarLayout bar = (SDKToolbarLayout) v;
            if (intent != null) {
                int color = intent.getIntExtra(decodeXorString("", 50, 12, 101), 0);
                if (color != 0) {
                    bar.setBackgroundColor(color);
                }
                int height = intent.getIntExtra(decodeXorString("", 62, 13, 93), -1);
                if (height != -1) {
                    bar.setActionBarHeight(height);
                }
            }
            // Reading the settings creates missing objects. An empty ChallengeConfig is stored in
            // SdkSession.INSTANCE.eventListener and a default ToolbarStyle is put into its styles
            // map, so later callers see these same instances.
            if (SdkSession.INSTANCE.eventListener == null) {
                SdkSession.INSTANCE.eventListener = new ChallengeConfig();
            }
            ChallengeConfig config = SdkSession.INSTANCE.eventListener;
            if (config != null) {
                ToolbarStyle toolbar = (ToolbarStyle) config.styles.get(ToolbarStyle.class);
                if (toolbar == null) {
                    toolbar = new ToolbarStyle();
                    config.styles.put(ToolbarStyle.class, toolbar);
                }
                String title = toolbar.title;
                if (!TextUtils.isEmpty(title)) {
                    bar.setTitle(title);
                }
                String cancelLabel = toolbar.cancelButtonText;
                if (!TextUtils.isEmpty(cancelLabel)) {
                    bar.setCancelButtonText(cancelLabel);
                }
                Integer bg = ErrorMessages.parseColorOrNull(toolbar.backgroundColor);
                if (bg != null) {
                    bar.setBackgroundColor(bg);
                }
                Integer titleColor = ErrorMessages.parseColorOrNull(toolbar.titleColor);
                if (titleColor != null) {
                    // The title color is reused for the cancel button text, and further down the
                    // title font is reused for its typeface.
                    bar.setTitleTextColor(titleColor);
                    bar.setCancelButtonTextColor(titleColor);
                }
                int fontSize = toolbar.titleFontSize;
                if (fontSize > 0) {
                    bar.setTitleFontSize(fontSize);
                }
                Typeface font = ErrorMessages.loadTypeface(bar.getContext(), toolbar.titleFont);
                if (font != null) {
                    bar.setTitleTypeface(font);
                    bar.setCancelButtonTextTypeface(font);
                }
                ButtonStyle btn = config.getButtonStyle(ChallengeConfig.ButtonLabel.CANCEL);
                // A height of 0 makes styleButton skip its height step. This changes the
                // ButtonStyle object that getButtonStyle returned, which keeps the 0 afterwards.
                btn.height = 0;
                ErrorMessages.styleButton(btn, SDKToolbarLayout.getCancelButton());
                // Padding holds left, top, right and bottom in that order and needs at least four
                // entries. The values become the cancel button's margins, not its padding.
                int[] btnInsets = btn.padding;
                if (btnInsets != null) {
                    int left = btnInsets[0];
                    int top = btnInsets[1];
                    int right = btnInsets[2];
                    int bottom = btnInsets[3];
                    TypedValue tvPad = new TypedValue();
                    DisplayMetrics dm = bar.getResources().getDisplayMetrics();
                    if (bar.getContext().getTheme().resolveAttribute(R.attr.actionBarSize, tvPad, true)) {
                        // Vertical margins may take at most two thirds of the action bar height
                        int maxV = (TypedValue.complexToDimensionPixelSize(tvPad.data, dm) / 3) * 2;
                        // Example: a 168px action bar gives maxV = 56 * 2 = 112. Top 80 and bottom
                        // 60 each fit, but their sum of 140 exceeds 112, so both drop to 0 instead
                        // of being shrunk.
                        if (top > maxV) {
                            top = maxV;
                        }
                        if (bottom > maxV) {
                            bottom = maxV;
                        }
                        if (top + bottom > maxV) {
                            top = 0;
                            bottom = 0;
                        }
                    }
                    // The right margin is capped at four fifths of the screen width, e.g. 864px on
                    // a 1080px-wide display; the left margin has no limit.
                    int rightCap = (dm.widthPixels / 5) * 4;
                    if (right > rightCap) {
                        right = rightCap;
                    }
                    // The margins are written straight into the existing layout params.
                    ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) SDKToolbarLayout.y.getLayoutParams();
                    lp.topMargin = top;
                    lp.bottomMargin = bottom;
                    lp.leftMargin = left;
                    lp.rightMargin = right;
                    return;
                }
                return;
            }
            return;
        }
    }


    public static IteratorCursor keyIterator(Map map) {
        // A Hashtable is cloned first, so the cursor walks a snapshot of its keys. Any other map
        // is iterated live under its own iterator rules.
        if (map instanceof Hashtable) {
            map = (Map) ((Hashtable) map).clone();
        }
        Iterator inner = map.keySet().iterator();
        return new IteratorCursor(inner);
    }


    public static void emitEncodedSlice(byte[] input, int len, Asn1String out) {
        // Only the first len bytes are encoded with mode 8, and the result becomes text through
        // the platform default charset before it is written.
        byte[] encoded = Constants.encode(8, input, 0, len, true);
        String text = new String(encoded);
        out.writeText(text);
    }


    public static void applyTextViewStyle(TextView view, String color, String bg, String font, int size, int viewTextAlignment, int[] padding) {
        // Every setting is optional. A null or unparsable color, a size of 0 or less, a negative
        // alignment, or padding not exactly four long is skipped. Padding is added to the current
        // relative padding in start, top, end, bottom order, so applying it twice adds it twice.
        Integer textColor = ErrorMessages.parseColorOrNull(color);
        if (textColor != null) {
            view.setTextColor(textColor.intValue());
        }
        Integer bgColor = ErrorMessages.parseColorOrNull(bg);
        if (bgColor != null) {
            view.setBackgroundColor(bgColor.intValue());
        }
        Typeface typeface = ErrorMessages.loadTypeface(view.getContext(), font);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        if (size > 0) {
            view.setTextSize(size);
        }
        if (viewTextAlignment >= 0) {
            view.setTextAlignment(viewTextAlignment);
        }
        if (padding != null && padding.length == 4) {
            view.setPaddingRelative(view.getPaddingStart() + padding[0], view.getPaddingTop() + padding[1], view.getPaddingEnd() + padding[2], view.getPaddingBottom() + padding[3]);
        }
    }

    public static Typeface loadTypeface(Context context, String name) {
        // Tries three sources in order: an asset path, a file path, then a family name with style
        // 0, which is Typeface.NORMAL. Each failure is swallowed, and null comes back only when
        // the name is null or all three attempts fail.
        if (name == null) {
            return null;
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), name);
        } catch (Exception e) {
        }
        if (typeface != null) {
            return typeface;
        }
        try {
            typeface = Typeface.createFromFile(name);
        } catch (Exception e2) {
        }
        if (typeface != null) {
            return typeface;
        }
        try {
            typeface = Typeface.create(name, 0);
        } catch (Exception e3) {
        }
        return typeface;
    }

    public static void tintDrawable(Drawable drawable, Integer color, boolean isRoot) {
        // mutate() is called first so the tint does not spread to other views sharing the
        // drawable's state. Ripples take the color as their ripple color only on the root call and
        // recurse into their first layer. Insets recurse into the wrapped drawable, solid colors
        // are recolored, and anything else gets an SRC_IN color filter.
        if (drawable != null) {
            Drawable d2 = drawable.mutate();
            if (d2 instanceof RippleDrawable) {
                Drawable child = null;
                RippleDrawable rippleDrawable = (RippleDrawable) d2;
                if (isRoot) {
                    rippleDrawable.setColor(ColorStateList.valueOf(color.intValue()));
                }
                if (rippleDrawable.getNumberOfLayers() > 0) {
                    child = rippleDrawable.getDrawable(0);
                }
                tintDrawable(child, color, false);
            } else if (d2 instanceof InsetDrawable) {
                tintDrawable(((InsetDrawable) d2).getDrawable(), color, false);
            } else if (d2 instanceof ColorDrawable) {
                ColorDrawable cd = (ColorDrawable) d2;
                cd.setTint(color.intValue());
                cd.setColor(color.intValue());
            } else {
                d2.setColorFilter(color.intValue(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static String getRemoteAddress(Socket socket) {
        return socket.getInetAddress().getHostAddress();
    }


    public static String decodeWithKey(String s, String keyText) {
        // Returns empty when the stored version is not supported; otherwise decoding is delegated
        // to the shared StringCodec.
        if (!Constants.isVersionSupported(ConfigStore.rawVersion)) {
            return "";
        }
        StringCodec codec = StringCodec.codec;
        return StringCodec.decode(codec, -2147483647, s, keyText);
    }

    public static void decodeAndEmit(byte[] input, int offset, int len, Asn1String out) {
        byte[] result;
        // Sets up the transform the other way round from processSlice. The slice goes into output,
        // run(2) is called, and the result is read from input. Padding and strict checks are off,
        // and a CryptoException is swallowed, so whatever input then holds is written.
        BlockTransform processor = new BlockTransform((Throwable) null, new Object());
        processor.padding = false;
        processor.strict = false;
        processor.output = Constants.slice(input, offset, len);
        processor.mode = 14;
        try {
            processor.run(2);
        } catch (CryptoException e) {
        }
        result = processor.input;
        out.write(result);
    }

    public static void processSlice(byte[] data, int offset, int len, int mode, Asn1String out) {
        byte[] result;
        // The slice goes into input, run(1) fills output, and output is written. A CryptoException
        // is swallowed, so a failed run still writes whatever output holds.
        BlockTransform processor = new BlockTransform((Throwable) null, new Object());
        processor.input = Constants.slice(data, offset, len);
        processor.mode = mode;
        try {
            processor.run(1);
        } catch (CryptoException e) {
        }
        result = processor.output;
        out.write(result);
    }


    public static String getNameForCode(int code) {
        // Codes 0 to 8 each map to a fixed name; any other code gives an empty string.
        switch (code) {
            case 0:
                return decodeXorString("", 0, 4, 4);
            case 1:
                return decodeXorString("", 4, 6, 95);
            case 2:
                return decodeXorString("", 10, 6, 51);
            case 3:
                return decodeXorString("", 16, 6, 77);
            case 4:
                return decodeXorString("", 22, 6, 97);
            case 5:
                return decodeXorString("", 28, 9, 44);
            case 6:
                return decodeXorString("", 37, 3, 15);
            case 7:
                return decodeXorString("", 40, 3, 49);
            case 8:
                return decodeXorString("", 43, 7, 101);
            default:
                return "";
        }
    }

    public static void tokenizeInput(String input, TokenHandler handler) {
        // Sets up a Tokenizer over input and hands each token to handler. The loop ends only when
        // readAt reports a position at or past the input length.
        Tokenizer tok = new Tokenizer();
        tok.position = 0;
        tok.current = -1;
        tok.input = input;
        tok.length = input.length();
        tok.source = "";
        char mx = 0;
        for (int i = 0; i < tok.source.length(); i++) {
            char c = tok.source.charAt(i);
            if (mx < c) {
                mx = c;
            }
        }
        tok.maxChar = mx;
        tok.done = false;
        while (true) {
            int readAt = tok.readAt(tok.position);
            tok.current = readAt;
            if (readAt < tok.length) {
                handler.handle(tok.nextToken());
            } else {
                return;
            }
        }
    }


    public static void streamTo(InputStream is, Asn1String out) {
        // Copies in 128 KiB chunks until read returns 0 or less, so a read of 0 also ends the
        // copy. An IOException becomes CryptoException code 113 with the exception text appended.
        byte[] chunk = new byte[131072];
        while (true) {
            try {
                int n = is.read(chunk);
                if (n > 0) {
                    out.write(chunk, n);
                } else {
                    return;
                }
            } catch (IOException e) {
                throw new CryptoException((Throwable) null, 113, decodeXorString("", 292, 31, 76) + CryptoException.textOf(e));
            }
        }
    }

    public static SecurityState loadConfig(CertStore store) {
        // Converts the store into a CertMessage and absorbs it, with the flag set, into the cipher
        // state of a fresh SecurityState.
        SecurityState state = new SecurityState();
        CertMessage config = CertConverter.convert(store);
        state.cipherState.absorb(config, true);
        return state;
    }


    public static String resolveString(int offset, int len, int key) {
        return decodeXorString("", offset, len, key);
    }


    public static String getStackTraceString(Exception e) {
        // The message comes first, then CRLF, then the full printed trace. A null localized
        // message shows up as the text "null" through string concatenation.
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return e.getLocalizedMessage() + "\r\n" + sw.toString();
    }

    public static void showOverlayWarning() {
        // Notifies the session callback with the values 3 and 8, then shows the overlay warning
        // toast for the long duration, 1.
        SdkSession.INSTANCE.notifyCallback(3, 8);
        Toast toast = Toast.makeText(SdkSession.INSTANCE.context, SdkSession.INSTANCE.context.getResources().getString(R.string.screen_overlay_detected), 1);
        toast.show();
    }


    public static boolean isSpaceOrTab(char c) {
        return c == ' ' || c == '\t';
    }

    public static boolean isAlphanumeric(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }
}
