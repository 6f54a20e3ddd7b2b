// Joda-Time's TwoDigitYear: a year or weekyear in two digits around a pivot.
package format;

import time.FieldType;
import org.joda.time.format.DateTimeFormatterBuilder;

public final class TwoDigitYearElement implements Element {
    private final FieldType field;
    private final int pivot;
    private final boolean lenient;

    public TwoDigitYearElement(FieldType field, int pivot, boolean lenient) {
        this.field = field; this.pivot = pivot; this.lenient = lenient;
    }

    public void appendTo(DateTimeFormatterBuilder b) {
        if (field == FieldType.weekyear) b.appendTwoDigitWeekyear(pivot, lenient);
        else b.appendTwoDigitYear(pivot, lenient);
    }
}
