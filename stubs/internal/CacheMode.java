// kotlinx.serialization's useClassValue (SerializersCache, JVM): a ClassValue cache where the
// runtime has java.lang.ClassValue, else a ConcurrentHashMap one.
package internal;

public final class CacheMode {
    public static final boolean enabled = hasClassValue();

    private static boolean hasClassValue() {
        try {
            Class.forName("java.lang.ClassValue");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
