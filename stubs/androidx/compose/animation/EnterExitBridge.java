// Builds Compose animation's file-private enter/exit classes (same package) for the merged
// animation code: a transition from its data, and the enter/exit modifier element.
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.ui.Modifier;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class EnterExitBridge {
    public static EnterTransition enter(TransitionData data) {
        return new EnterTransitionImpl(data);
    }

    public static ExitTransition exit(TransitionData data) {
        return new ExitTransitionImpl(data);
    }

    public static Modifier element(Transition transition, Object size, Object offset,
            EnterTransition enter, ExitTransition exit, GraphicsLayerBlockForEnterExit block) {
        // The slide animation is always passed as null, so no slide is animated through this
        // element.
        return new EnterExitTransitionElement(transition, (Transition.DeferredAnimation) size, (Transition.DeferredAnimation) offset, null, enter, exit, block);
    }
}
