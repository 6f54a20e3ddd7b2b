// Shrunk helpers of the Compose runtime that the shrinker merged under this name (Java, since
// Kotlin source can't declare in kotlin.*). Each hands on to the served Compose runtime.
package kotlin.jvm.internal;

import androidx.compose.runtime.ComposablesKt;

public final class l_2 {
    private l_2() {
    }

    /** invalidApplier: a node was emitted into a composer whose applier is not the expected one. */
    public static void w() {
        ComposablesKt.invalidApplier();
    }

    /** packInts: first in the high 32 bits, second in the low 32 (IntSize, IntOffset). */
    public static long b(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    /**
     * composableLambda: the tracked composable lambda remembered under key in composer. Reached
     * through the composer's own class loader: a kotlin.* class is loaded outside Robolectric's
     * sandbox, where a direct link to Compose would load a second Composer.
     */
    public static Object k(Object composer, int key, Object block) {
        try {
            Class<?> composerClass = Class.forName("androidx.compose.runtime.Composer", false, composer.getClass().getClassLoader());
            return Class.forName("androidx.compose.runtime.internal.ComposableLambdaKt", true, composer.getClass().getClassLoader())
                .getMethod("composableLambda", composerClass, int.class, boolean.class, Object.class)
                .invoke(null, composer, key, true, block);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Compose material3's Button(onClick, modifier, enabled, shape, colors, elevation, border,
     * contentPadding, interactionSource, content) in its compiled form, reached like k().
     */
    public static void a(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int mask) {
        try {
            ClassLoader loader = composer.getClass().getClassLoader();
            java.lang.reflect.Method button = null;
            for (java.lang.reflect.Method m : Class.forName("androidx.compose.material3.ButtonKt", true, loader).getMethods()) {
                if (m.getName().equals("Button") && m.getParameterCount() == 13) button = m;
            }
            button.invoke(null, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content,
                    composer, changed, mask);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
