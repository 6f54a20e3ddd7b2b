// Joda-Time's TextField: the field as (short) text.
package format;

import time.FieldType;
import org.joda.time.format.DateTimeFormatterBuilder;

public final class TextElement implements Element {
    private final FieldType field;
    private final boolean isShort;

    public TextElement(FieldType field, boolean isShort) { this.field = field; this.isShort = isShort; }

    public void appendTo(DateTimeFormatterBuilder b) { if (isShort) b.appendShortText(field.type); else b.appendText(field.type); }
}
