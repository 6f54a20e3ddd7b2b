/*
 * Base exception for serialization failures; it extends IllegalArgumentException. The millis
 * constructor builds a message about an instant that falls in a daylight-saving gap. To do that it
 * formats the instant with a fixed date-time pattern, compiling the pattern into a formatter token
 * by token on first use. The compiled formatter is kept in the shared pattern cache, which holds
 * fewer than 500 entries. The other constructors pass a message and an optional cause straight to
 * the base class.
 */
package app.serial;

import java.util.concurrent.ConcurrentHashMap;

import base.BaseInstant;
import builder.FormatterBuilder;

import format.DateFormatter;
import format.DateTimePatterns;
import format.TextElement;
import format.TwoDigitYearElement;
import format.ZoneIdElement;
import format.ZoneNameElement;
import format.ZoneOffsetElement;
import helper.BooleanHashHelper;
import time.FieldType;
import org.joda.time.Instant;
import time.InstantValue;

public class SerializationException extends IllegalArgumentException {

    public SerializationException(long millis, String str) {
        super(buildMessage(millis, str));
    }

    /**
     * Looks up a formatter for the fixed pattern in the shared cache and compiles one only on a
     * miss. It then joins the fixed prefix, the formatted instant and an optional suffix built
     * from str.
     */
    private static String buildMessage(long millis, String str) {
        DateFormatter formatter;
        String format = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        // The cache is shared and keyed by the pattern string, so after the first store later
        // calls skip compilation.
        ConcurrentHashMap concurrentHashMap = DateTimePatterns.cache;
        formatter = (DateFormatter) concurrentHashMap.get(format);
        if (formatter == null) {
            FormatterBuilder builder = new FormatterBuilder(14);
            // indexRef is an in/out cursor. parseToken reads from indexRef[0] and leaves it on the
            // token's last character, so the loop resumes at tokenEnd + 1.
            int[] indexRef = new int[1];
            int index = 0;
            while (index < format.length()) {
                indexRef[0] = index;
                String token = DateTimePatterns.parseToken(format, indexRef);
                int tokenEnd = indexRef[0];
                int length = token.length();
                // An empty token means nothing is left to parse, so compilation stops with what
                // has been appended so far.
                if (length == 0) {
                    break;
                }
                // The first character picks the field. The token length is the repeat count: for
                // example, "HH" has length 2 and becomes appendDecimal(hourOfDay, 2, 2).
                char charAt = token.charAt(0);
                switch (charAt) {
                    // Quoted literal: the leading quote is dropped. A single remaining character
                    // goes in as a char literal, and anything longer goes in as a string literal.
                    case '\'': {
                        String substring = token.substring(1);
                        if (substring.length() == 1) {
                            builder.appendCharLiteral(substring.charAt(0));
                        } else {
                            builder.appendLiteral(new String(substring));
                        }
                        break;
                    }
                    case 'C':
                        builder.appendSignedDecimal(FieldType.centuryOfEra, length, length);
                        break;
                    case 'D':
                        builder.appendDecimal(FieldType.dayOfYear, length, 3);
                        break;
                    case 'E':
                        // With four or more letters, appendText is used; fewer letters use a
                        // TextElement built with true.
                        if (length >= 4) {
                            builder.appendText(FieldType.dayOfWeek);
                        } else {
                            FieldType field2 = FieldType.dayOfWeek;
                            builder.appendElement(new TextElement(field2, true));
                        }
                        break;
                    case 'G':
                        builder.appendText(FieldType.era);
                        break;
                    case 'H':
                        builder.appendDecimal(FieldType.hourOfDay, length, 2);
                        break;
                    case 'K':
                        builder.appendDecimal(FieldType.hourOfHalfday, length, 2);
                        break;
                    case 'M':
                        // Traced: "M" or "MM" give a 1- or 2-digit decimal month, "MMM" gives a
                        // TextElement built with true, and "MMMM" or longer gives appendText.
                        if (length >= 3) {
                            if (length >= 4) {
                                builder.appendText(FieldType.monthOfYear);
                            } else {
                                FieldType field = FieldType.monthOfYear;
                                builder.appendElement(new TextElement(field, true));
                            }
                        } else {
                            builder.appendDecimal(FieldType.monthOfYear, length, 2);
                        }
                        break;
                    case 'S':
                        // The repeat count is both the minimum and the maximum, so "SSS" yields
                        // exactly three fraction digits of secondOfDay.
                        builder.appendFraction(FieldType.secondOfDay, length, length);
                        break;
                    case 'Z':
                        // "Z" and "ZZ" differ only in the boolean given to ZoneOffsetElement.
                        // Three or more letters put the zone id element in both slots of the pair.
                        if (length == 1) {
                            builder.appendElement(new ZoneOffsetElement(null, "Z", false, 2));
                        } else if (length == 2) {
                            builder.appendElement(new ZoneOffsetElement(null, "Z", true, 2));
                        } else {
                            ZoneIdElement zoneId = ZoneIdElement.INSTANCE;
                            builder.appendPair(zoneId, zoneId);
                        }
                        break;
                    case 'a':
                        builder.appendText(FieldType.halfdayOfDay);
                        break;
                    case 'd':
                        builder.appendDecimal(FieldType.dayOfMonth, length, 2);
                        break;
                    case 'e':
                        builder.appendDecimal(FieldType.dayOfWeek, length, 1);
                        break;
                    case 'h':
                        builder.appendDecimal(FieldType.clockhourOfHalfday, length, 2);
                        break;
                    case 'k':
                        builder.appendDecimal(FieldType.clockhourOfDay, length, 2);
                        break;
                    case 'm':
                        builder.appendDecimal(FieldType.minuteOfHour, length, 2);
                        break;
                    case 's':
                        builder.appendDecimal(FieldType.secondOfMinute, length, 2);
                        break;
                    case 'w':
                        builder.appendDecimal(FieldType.weekOfWeekyear, length, 2);
                        break;
                    case 'z':
                        // Four or more letters pair a ZoneNameElement(0) with null; shorter tokens
                        // put one ZoneNameElement(1) in both slots.
                        if (length >= 4) {
                            builder.appendPair(new ZoneNameElement(0), null);
                        } else {
                            ZoneNameElement zoneName = new ZoneNameElement(1);
                            builder.appendPair(zoneName, zoneName);
                        }
                        break;
                    case 'Y':
                    case 'x':
                    case 'y':
                        if (length == 2) {
                            // A two-digit year is parsed leniently unless the next token is numeric.
                            boolean isNumericToken;
                            // Looks ahead at the next token. At the end of the pattern there is no
                            // next token, so the flag becomes true.
                            if (tokenEnd + 1 < format.length()) {
                                indexRef[0] = indexRef[0] + 1;
                                String nextToken = DateTimePatterns.parseToken(format, indexRef);
                                if (nextToken.length() > 0) {
                                    char charAt2 = nextToken.charAt(0);
                                    // These letters count as numeric. M counts only with one or
                                    // two letters, because three or more letters take the text
                                    // branch above.
                                    if (charAt2 == 'C' || charAt2 == 'D' || charAt2 == 'F' || charAt2 == 'H' || charAt2 == 'K' || charAt2 == 'S' || charAt2 == 'W' || charAt2 == 'Y' || charAt2 == 'c' || charAt2 == 'd' || charAt2 == 'e' || charAt2 == 'h' || charAt2 == 'k' || charAt2 == 'm' || charAt2 == 's' || charAt2 == 'w' || charAt2 == 'x' || charAt2 == 'y') {
                                        isNumericToken = true;
                                    } else if (charAt2 != 'M') {
                                        isNumericToken = false;
                                    } else {
                                        isNumericToken = nextToken.length() <= 2;
                                    }
                                } else {
                                    isNumericToken = false;
                                }
                                // The flag passed on is the negation of "next token is numeric".
                                // For example, "yy" followed by "MM" gives false, while "yy"
                                // followed by "MMM" gives true.
                                isNumericToken = !isNumericToken;
                                // The loop restarts from the saved tokenEnd, so this lookahead
                                // never changes where the next token is read.
                                indexRef[0] = indexRef[0] - 1;
                            } else {
                                isNumericToken = true;
                            }
                            // 'x' works on weekyear; 'y' and 'Y' both work on year. The pivot is
                            // the relevant year, read from a fresh InstantValue, minus 30: a year
                            // of N gives a pivot of N - 30.
                            if (charAt != 'x') {
                                BaseInstant now = new InstantValue();
                                int pivot = now.chronology.year().get(now.millis) - 30;
                                builder.appendElement(new TwoDigitYearElement(FieldType.year, pivot, isNumericToken));
                            } else {
                                BaseInstant now = new InstantValue();
                                int pivot = now.chronology.weekyear().get(now.millis) - 30;
                                builder.appendElement(new TwoDigitYearElement(FieldType.weekyear, pivot, isNumericToken));
                            }
                        } else {
                            // Without a following numeric token the year may take up to nine digits.
                            int maxDigits = 9;
                            // If the next token is numeric, the width is capped at the repeat
                            // count. "yyyyMMdd" therefore reads exactly four year digits before
                            // the month. In this class's pattern, the token after yyyy is the dash
                            // literal, so the cap stays 9.
                            if (tokenEnd + 1 < format.length()) {
                                indexRef[0] = indexRef[0] + 1;
                                String nextToken = DateTimePatterns.parseToken(format, indexRef);
                                int nextLength = nextToken.length();
                                if (nextLength > 0) {
                                    char charAt2 = nextToken.charAt(0);
                                    if (charAt2 == 'C' || charAt2 == 'D' || charAt2 == 'F' || charAt2 == 'H' || charAt2 == 'K' || charAt2 == 'S' || charAt2 == 'W' || charAt2 == 'Y' || charAt2 == 'c' || charAt2 == 'd' || charAt2 == 'e' || charAt2 == 'h' || charAt2 == 'k' || charAt2 == 'm' || charAt2 == 's' || charAt2 == 'w' || charAt2 == 'x' || charAt2 == 'y') {
                                        maxDigits = length;
                                    } else if (charAt2 == 'M' && nextLength <= 2) {
                                        maxDigits = length;
                                    }
                                }
                                indexRef[0] = indexRef[0] - 1;
                            }
                            // 'Y' yields an unsigned yearOfEra. 'x' and 'y' yield signed weekyear
                            // and year, with the token length as the minimum width.
                            if (charAt == 'Y') {
                                builder.appendDecimal(FieldType.yearOfEra, length, maxDigits);
                            } else if (charAt == 'x') {
                                builder.appendSignedDecimal(FieldType.weekyear, length, maxDigits);
                            } else if (charAt == 'y') {
                                builder.appendSignedDecimal(FieldType.year, length, maxDigits);
                            }
                        }
                        break;
                    default:
                        // Any other unquoted character rejects the pattern. The exception
                        // propagates out of the constructor's super call.
                        throw new IllegalArgumentException("Illegal pattern component: ".concat(token));
                }
                index = tokenEnd + 1;
            }
            formatter = builder.build();
            // Once the cache reaches 500 entries, new formatters are still used but no longer
            // stored. If another thread stored one first, putIfAbsent returns it, and that shared
            // instance is used instead.
            if (concurrentHashMap.size() < 500) {
                DateFormatter existing = (DateFormatter) concurrentHashMap.putIfAbsent(format, formatter);
                if (existing != null) {
                    formatter = existing;
                }
            }
        }
        // A null str adds the empty string. Otherwise str is passed between " (" and ")", so str
        // "abc" contributes " (abc)" after the formatted instant.
        return BooleanHashHelper.concat("Illegal instant due to time zone offset transition (daylight savings time 'gap'): ",
                formatter.print(new Instant(millis)), str != null ? BooleanHashHelper.concat(" (", str, ")") : "");
    }

    /**
     * Plain message constructor; no formatting happens on this path.
     */
    public SerializationException(String string) {
        super(string);
    }

    /**
     * Carries a cause so the underlying failure stays attached to the serialization error.
     */
    public SerializationException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
