// Compose animation-core's spring(...) and Transition.createDeferredAnimation(...) in the form the
// merged animation code calls them (the mask marks defaulted arguments: bit 0 damping ratio, bit 2
// visibility threshold).
package motion;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;

public final class AnimationSpecFactory {
    public static androidx.compose.animation.core.SpringSpec<Object> spring(float stiffness, Object threshold, int mask) {
        return AnimationSpecKt.spring(1f, stiffness, (mask & 4) != 0 ? null : threshold);
    }

    public static <S, T, V extends AnimationVector> Transition<S>.DeferredAnimation<T, V> animateChild(
            Transition<S> transition, TwoWayConverter<T, V> converter, String label, Composer composer) {
        return androidx.compose.animation.core.TransitionKt.createDeferredAnimation(transition, converter, label, composer, 0, 0);
    }
}
