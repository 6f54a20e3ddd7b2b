// Joda-Time's DateTimeFieldType under the name the tree uses, with the constants it reads as fields.
package time;

import org.joda.time.DateTimeFieldType;

/**
 * Holds only some of Joda's DateTimeFieldType constants: yearOfCentury, weekyearOfCentury,
 * minuteOfDay, millisOfDay and millisOfSecond have no field here, and names, duration types and
 * chronology lookups come only through type.
 */
public final class FieldType {
    public final DateTimeFieldType type;

    private FieldType(DateTimeFieldType type) { this.type = type; }

    public static final FieldType centuryOfEra = new FieldType(DateTimeFieldType.centuryOfEra());
    public static final FieldType dayOfYear = new FieldType(DateTimeFieldType.dayOfYear());
    public static final FieldType dayOfWeek = new FieldType(DateTimeFieldType.dayOfWeek());
    public static final FieldType era = new FieldType(DateTimeFieldType.era());
    public static final FieldType hourOfDay = new FieldType(DateTimeFieldType.hourOfDay());
    public static final FieldType hourOfHalfday = new FieldType(DateTimeFieldType.hourOfHalfday());
    public static final FieldType monthOfYear = new FieldType(DateTimeFieldType.monthOfYear());
    public static final FieldType secondOfDay = new FieldType(DateTimeFieldType.secondOfDay());
    public static final FieldType halfdayOfDay = new FieldType(DateTimeFieldType.halfdayOfDay());
    public static final FieldType dayOfMonth = new FieldType(DateTimeFieldType.dayOfMonth());
    public static final FieldType clockhourOfHalfday = new FieldType(DateTimeFieldType.clockhourOfHalfday());
    public static final FieldType clockhourOfDay = new FieldType(DateTimeFieldType.clockhourOfDay());
    public static final FieldType minuteOfHour = new FieldType(DateTimeFieldType.minuteOfHour());
    public static final FieldType secondOfMinute = new FieldType(DateTimeFieldType.secondOfMinute());
    public static final FieldType weekOfWeekyear = new FieldType(DateTimeFieldType.weekOfWeekyear());
    public static final FieldType year = new FieldType(DateTimeFieldType.year());
    public static final FieldType weekyear = new FieldType(DateTimeFieldType.weekyear());
    public static final FieldType yearOfEra = new FieldType(DateTimeFieldType.yearOfEra());
}
