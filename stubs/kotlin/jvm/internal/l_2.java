// A shrunk helper of Compose that the shrinker merged under this name (Java, since Kotlin source
// can't declare in kotlin.*): a hands on to the served material3 Button.
package kotlin.jvm.internal;

public final class l_2 {
    private l_2() {
    }

    /**
     * Compose material3's Button(onClick, modifier, enabled, shape, colors, elevation, border,
     * contentPadding, interactionSource, content) in its compiled form, reached through the composer's
     * own class loader: a kotlin.* class is loaded outside Robolectric's sandbox, where a direct link
     * to Compose would load a second Composer.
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
