// Joda-Time's TimeZoneOffset: the offset, with the text for a zero offset.
package format;

import org.joda.time.format.DateTimeFormatterBuilder;

public final class ZoneOffsetElement implements Element {
    private final String zeroPrint;
    private final String zeroParse;
    private final boolean separators;
    private final int fields;

    public ZoneOffsetElement(String zeroPrint, String zeroParse, boolean separators, int fields) {
        this.zeroPrint = zeroPrint; this.zeroParse = zeroParse; this.separators = separators; this.fields = fields;
    }

    /**
     * Uses fields as both minimum and maximum, which Joda's TimeZoneOffset keeps separately.
     */
    public void appendTo(DateTimeFormatterBuilder b) { b.appendTimeZoneOffset(zeroPrint, zeroParse, separators, fields, fields); }
}
