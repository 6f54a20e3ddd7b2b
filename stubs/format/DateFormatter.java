// Joda-Time's DateTimeFormatter under the name the tree uses.
package format;

import org.joda.time.ReadableInstant;
import org.joda.time.format.DateTimeFormatter;

public final class DateFormatter {
    private final DateTimeFormatter formatter;

    public DateFormatter(DateTimeFormatter formatter) { this.formatter = formatter; }

    public String print(ReadableInstant instant) { return formatter.print(instant); }
}
