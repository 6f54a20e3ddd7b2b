// Kotlin's Lambda base class under its shrunk name: a function object of the given arity.
package kotlin.jvm.internal;

public abstract class m_2 extends Lambda<Object> {
    public m_2(int arity) {
        super(arity);
    }
}
