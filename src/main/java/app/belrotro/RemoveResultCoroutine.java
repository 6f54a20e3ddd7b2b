/*
 * Coroutine body that saves the result screen's after-image and reports the outcome as a
 * ResultBox. It reads afterImage from the shared state flow of the OnboardingUiState it holds.
 * When that image exists, it passes it to ImageRemover.saveBitmap with the app name as an
 * argument. It runs to completion without suspending, so the caller gets the boxed result
 * directly.
 */
package app.belrotro;

import android.graphics.Bitmap;

import app.remove.subscription.ImageRemover;

import com.karumi.dexter.R;

import results.ResultBox;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final OnboardingUiState this$0;

    public RemoveResultCoroutine(OnboardingUiState onboardingUiState, Continuation continuation) {
        super(2, continuation);
        this.this$0 = onboardingUiState;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance that stores the incoming scope in L$0, so no state
        // leaks between runs.
        RemoveResultCoroutine anonymousClass = new RemoveResultCoroutine(this.this$0, completion);
        anonymousClass.L$0 = value;
        return anonymousClass;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RemoveResultCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        try {
            // Reads the flow's current value once, so a state change during saving does not affect
            // which bitmap is saved.
            Bitmap bitmap = ((ResultUiState) this.this$0.state.getValue()).afterImage;
            if (bitmap != null) {
                $result = ImageRemover.saveBitmap(this.this$0.imageRemover, bitmap, this.this$0.context.getString(R.string.app_name), null, 12);
            } else {
                // A missing after-image is not an error: it yields success(null), so callers must
                // tell "nothing saved" from a saved result.
                $result = null;
            }
            return ResultBox.success($result);
        } catch (Throwable e) {
            return ResultBox.failure(e);
        }
    }
}
