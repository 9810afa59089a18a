/*
 * Converts between dates and text using SimpleDateFormat patterns that are decoded at class load,
 * all applied with the shared locale g_Locale. A list of patterns can be tried in turn on one
 * string: parseDate collects every pattern that parses it, in parallel vectors, and selectDate
 * picks one of the results. Instances wrap a Calendar built from a millisecond instant and print
 * it with PATTERN_U.
 */
package app.text;

import nts.ErrorMessages;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

public class DateConverter {
    /**
     * Set only by the constructor; toString reads its time.
     */
    public Calendar m_Calendar = null;
    public final static String PATTERN_U = ErrorMessages.decodeXorString("", 0, 19, 69);
    public final static String PATTERN_A = ErrorMessages.decodeXorString("", 19, 24, 91);
    public final static String PATTERN_B = ErrorMessages.decodeXorString("", 43, 26, 61);
    public final static String PATTERN_C = ErrorMessages.decodeXorString("", 69, 19, 117);
    public final static String PATTERN_H = ErrorMessages.decodeXorString("", 88, 21, 54);
    public final static String PATTERN_F = ErrorMessages.decodeXorString("", 109, 20, 98);
    
    /**
     * Tried in this order when passed to parseDate, though parseDate accepts any array.
     */
    public static final String[] PATTERNS;

    /**
     * Shared by every parse and format call, so changing it affects all callers; it starts as
     * Locale.US in the static block.
     */
    public static Locale g_Locale;

    static {
        // decoded but not part of the pattern list
        ErrorMessages.decodeXorString("", 129, 18, 65);
        ErrorMessages.decodeXorString("", 147, 24, 36);
        PATTERNS = new String[] {
		    		PATTERN_A,
		    		PATTERN_B,
		    		PATTERN_C,
		    		PATTERN_H,
		    		PATTERN_U,
                    ErrorMessages.decodeXorString("", 171, 29, 53),
                    ErrorMessages.decodeXorString("", 200, 29, 97),
                    ErrorMessages.decodeXorString("", 229, 30, 116),
                    ErrorMessages.decodeXorString("", 259, 19, 3),
                    ErrorMessages.decodeXorString("", 278, 16, 113),
                    ErrorMessages.decodeXorString("", 294, 29, 115),
                    ErrorMessages.decodeXorString("", 323, 25, 59),
                    ErrorMessages.decodeXorString("", 348, 13, 23),
                    ErrorMessages.decodeXorString("", 361, 15, 3),
                    ErrorMessages.decodeXorString("", 376, 17, 63),
                    ErrorMessages.decodeXorString("", 393, 15, 49),
                    ErrorMessages.decodeXorString("", 408, 16, 106),
                    ErrorMessages.decodeXorString("", 424, 18, 52),
                    ErrorMessages.decodeXorString("", 442, 18, 20),
                    PATTERN_F };
        g_Locale = Locale.US;
    }
    
    /**
     * The instant is set while the calendar is in the decoded zone, then the original default zone
     * is restored, so the calendar keeps that instant but reports its fields in the default zone.
     */
    public DateConverter(long milliseconds) {
    	m_Calendar = Calendar.getInstance();
    	TimeZone originalTimeZone = m_Calendar.getTimeZone();
    	m_Calendar.setTimeZone(TimeZone.getTimeZone(ErrorMessages.decodeXorString("", 545, 3, 77)));
    	Date oDate = new Date(milliseconds);
    	m_Calendar.setTime(oDate);
    	m_Calendar.setTimeZone(originalTimeZone);
    }

    /**
     * oPatterns and oDates are parallel, so index i of each belongs to the same successful parse;
     * an empty list gives null, which parseDate turns into an exception.
     */
    public static Date selectDate(Vector oPatterns, Vector oDates, String sSource) {
        if (oPatterns.size() == 0)
            return null;
        // Scanning from the end means the last matching pattern in the caller's order wins.
        for (int i = oPatterns.size() - 1; i >= 0; i--) {
        	String sCurrentPattern = (String)oPatterns.get(i);
        	if (sCurrentPattern.endsWith(ErrorMessages.decodeXorString("", 466, 3, 11)) &&
        		sSource.endsWith("")) {
        	    // Three characters are cut from the pattern but only one from the source; for
        	    // example, a 20-character pattern and an 18-character source both leave 17, so
        	    // that pattern's date is chosen.
        	    String sPattern = sCurrentPattern.substring(0, sCurrentPattern.length() - 3);
        	    String sString = sSource.substring(0, sSource.length() - 1);
        	    if (sPattern.length() == sString.length())
        	        return (Date)oDates.get(i);
        	}
        }
        
        // With no suffix match, the first pattern that parsed is used.
        return (Date)oDates.get(0);
    }
    
    @Override
    public String toString() {
    	String sPattern = PATTERN_U;
        return formatDate(m_Calendar.getTime(), sPattern);
    }
    
    public static Date parseDate(String sDate, String[] aFormats) {
        try {
            Vector oPatterns = new Vector();
            Vector oDates = new Vector();
            for (int i = 0; i < aFormats.length; i++) {
            	String sCurPattern = aFormats[i];
            	Date oDate = null;
            	try {
                    // A new formatter is made on each pass because SimpleDateFormat keeps its own
                    // time zone and is not thread-safe.
                    DateFormat oFormat = new SimpleDateFormat(sCurPattern, g_Locale);
                    if (sCurPattern.endsWith(ErrorMessages.decodeXorString("", 460, 3, 80)))
                        oFormat.setTimeZone(TimeZone.getTimeZone(ErrorMessages.decodeXorString("", 463, 3, 50)));
                    // DateFormat.parse(String) starts at the beginning and need not consume all
                    // the text, so several patterns can succeed on one string.
                    oDate = oFormat.parse(sDate);
            	}
            	catch (Exception e) {
            		// do nothing here
            	}
                
            	if (oDate != null) {
                    oPatterns.add(aFormats[i]);
                    oDates.add(oDate);
            	}
            }

            Date oResult = selectDate(oPatterns, oDates, sDate);
            if (oResult != null)
                return oResult;
        }
        catch (Exception e) {
            // do nothing here
        }

        // Reached when no pattern parsed the string or an unexpected exception occurred.
        throw new CryptoException(null, 202, ErrorMessages.decodeXorString("", 469, 36, 87));
    }
    
    public static String formatDate(Date oDate, String sPattern) {
        try {
            SimpleDateFormat oFormat = new SimpleDateFormat(sPattern, g_Locale);
            return oFormat.format(oDate);
        } catch (Exception e) {
        	// Any failure, such as an invalid pattern, is reported as the same error code 202.
        	throw new CryptoException(null, 202, ErrorMessages.decodeXorString("", 505, 40, 89));
        }
    }
}
