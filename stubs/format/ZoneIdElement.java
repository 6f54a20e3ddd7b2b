// Joda-Time's TimeZoneId: the zone id.
package format;

import org.joda.time.format.DateTimeFormatterBuilder;

public final class ZoneIdElement implements Element {
    public static final ZoneIdElement INSTANCE = new ZoneIdElement();

    public void appendTo(DateTimeFormatterBuilder b) { b.appendTimeZoneId(); }
}
