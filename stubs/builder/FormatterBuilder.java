// Joda-Time's DateTimeFormatterBuilder under the name the tree uses; the pattern elements that
// Joda keeps private are appended through its public methods (format.Element).
package builder;

import format.DateFormatter;
import format.Element;
import time.FieldType;
import org.joda.time.format.DateTimeFormatterBuilder;

public final class FormatterBuilder {
    private final DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();

    /**
     * kind is ignored; each builder starts as an empty Joda DateTimeFormatterBuilder.
     */
    public FormatterBuilder(int kind) {
    }

    public void appendCharLiteral(char c) { builder.appendLiteral(c); }
    public void appendLiteral(String text) { builder.appendLiteral(text); }
    public void appendDecimal(FieldType t, int min, int max) { builder.appendDecimal(t.type, min, max); }
    public void appendSignedDecimal(FieldType t, int min, int max) { builder.appendSignedDecimal(t.type, min, max); }
    public void appendText(FieldType t) { builder.appendText(t.type); }
    public void appendFraction(FieldType t, int min, int max) { builder.appendFraction(t.type, min, max); }
    public void appendElement(Element element) { element.appendTo(builder); }

    /** The printer decides the Joda element; it also parses wherever the tree passes a parser. */
    public void appendPair(Element printer, Element parser) { printer.appendTo(builder); }

    public DateFormatter build() { return new DateFormatter(builder.toFormatter()); }
}
