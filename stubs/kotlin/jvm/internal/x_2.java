// Kotlin's Ref.BooleanRef under its shrunk name (a is the element).
package kotlin.jvm.internal;

public final class x_2 {
    public boolean a;
}
