// Shrunk helper class (issue 3 owns kotlin.jvm.internal.l_2); here only the members Compose code
// calls: w() = Compose's invalidApplier(), b(x, y) = a packed pair of ints (IntSize/IntOffset form).
package kotlin.jvm.internal;

public final class l_2 {
    public static void w() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }

    public static long b(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
