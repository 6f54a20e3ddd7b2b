// Reads a Navigator's (protected) state from its own package, as Navigator's subclasses do.
package androidx.navigation;

public final class NavigatorStates {
    public static NavigatorState of(Navigator<?> navigator) {
        return navigator.getState();
    }
}
