/*
 * Flow collector that renders each ResultUiState emission into the fragment's before and after
 * image views. When the state asks for the saved message, it shows a loading dialog titled with
 * the saved-image string on the child fragment manager. It then clears the flag in the view
 * model's state flow so the same request is not handled twice. Each emission is processed in one
 * pass without suspending.
 */
package app.belrotro;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.animeimage.LoadingDialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.onboarding.SuperBelroTroFragment;

public final class SaveStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SuperBelroTroFragment $tmp0;
    public Object L$0;

    public SaveStateCollector(SuperBelroTroFragment superBelroTroFragment, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = superBelroTroFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        SaveStateCollector anonymousClass = new SaveStateCollector(this.$tmp0, completion);
        anonymousClass.L$0 = value;
        return anonymousClass;
    }

    @Override
    public final Object invoke(Object resultUiState, Object continuation) {
        return ((SaveStateCollector) create((ResultUiState) resultUiState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // L$0 holds the emitted state, stored by create for this run.
        ResultUiState state = (ResultUiState) this.L$0;
        Bitmap beforeBitmap = state.beforeImage;
        // A null image leaves whatever the view already shows instead of blanking it.
        if (beforeBitmap != null) {
            ((ImageView) this.$tmp0.getBinding().imageBefore).setImageBitmap(beforeBitmap);
        }
        Bitmap afterBitmap = state.afterImage;
        if (afterBitmap != null) {
            ((ImageView) this.$tmp0.getBinding().imageAfter).setImageBitmap(afterBitmap);
        }
        if (state.showSavedMessage) {
            LoadingDialogFragment.Companion companion = LoadingDialogFragment.Companion;
            FragmentManager childFragmentManager = this.$tmp0.getChildFragmentManager();
            // Checks the platform return value, which Kotlin treats as non-null, before it is used
            // as a parameter.
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            String string = this.$tmp0.getString(R.string.popup_saved_image_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            companion.show(childFragmentManager, string);
            MutableStateFlow stateFlow = ((OnboardingUiState) this.$tmp0.viewModel.getValue()).state;
            // Clear the saved-message flag, retrying until the state update wins
            while (true) {
                // compareAndSet only succeeds if no other writer replaced the value since it was
                // read; on failure the loop rereads and retries against the newer state.
                Object value = stateFlow.getValue();
                // Mask 3 keeps both images from the current value and sets showSavedMessage to
                // false. The new state differs from the old one, so it is emitted again, but the
                // flag is already false and no second dialog appears.
                if (stateFlow.compareAndSet(value, ResultUiState.copy((ResultUiState) value, null, null, false, 3))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
