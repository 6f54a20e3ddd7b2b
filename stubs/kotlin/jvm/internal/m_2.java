// kotlin.jvm.internal.Lambda under its shrunk name: the base of the tree's lambda classes, which
// name it without a type argument, so it fixes the result type to Object.
package kotlin.jvm.internal;

public abstract class m_2 extends Lambda<Object> {
    public m_2(int arity) {
        super(arity);
    }
}
