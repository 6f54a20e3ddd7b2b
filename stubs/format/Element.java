// One of Joda-Time's private pattern elements, appended through DateTimeFormatterBuilder's public API.
package format;

import org.joda.time.format.DateTimeFormatterBuilder;

public interface Element {
    void appendTo(DateTimeFormatterBuilder builder);
}
