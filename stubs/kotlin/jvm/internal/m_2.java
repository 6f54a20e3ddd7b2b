// Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under its shrunk name, of any result type.
package kotlin.jvm.internal;

public abstract class m_2 extends Lambda<Object> {
    public m_2(int arity) {
        super(arity);
    }
}
