// Joda-Time's DateTime() under the name the tree uses: now, in the ISO chronology of the default zone.
package time;

import base.BaseInstant;
import org.joda.time.DateTimeUtils;
import org.joda.time.chrono.ISOChronology;

public final class InstantValue extends BaseInstant {
    public InstantValue() {
        millis = DateTimeUtils.currentTimeMillis();
        chronology = ISOChronology.getInstance();
    }
}
