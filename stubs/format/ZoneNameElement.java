// Joda-Time's TimeZoneName: 0 the long name, 1 the short name.
package format;

import org.joda.time.format.DateTimeFormatterBuilder;

public final class ZoneNameElement implements Element {
    private final int type;

    public ZoneNameElement(int type) { this.type = type; }

    public void appendTo(DateTimeFormatterBuilder b) { if (type == 0) b.appendTimeZoneName(); else b.appendTimeZoneShortName(null); }
}
