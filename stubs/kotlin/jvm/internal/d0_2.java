// Kotlin's Reflection (its factory a; b the KClass of a Java class) under a shrunk name.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class d0_2 {
    public static final d0_2 a = new d0_2();

    public KClass<?> b(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
