// Compose foundation-layout's BoxScopeInstance under its shrunk name.
package androidx.compose.foundation.layout;

public final class b_2 {
    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
