// Kotlin's Ref.ObjectRef (a captured var) under its shrunk name.
package kotlin.jvm.internal;

public final class c0_2 {
    public Object a;
}
