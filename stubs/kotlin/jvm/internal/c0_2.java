// Kotlin's Ref.ObjectRef under its shrunk name (a is the element).
package kotlin.jvm.internal;

public final class c0_2<T> {
    public T a;
}
