/*
 * A coroutine body, invoked with an AdView or null, that keeps the picker's adContainer in step
 * with that value. A non-null ad is moved into the container only when the container is empty, and
 * null clears it. invoke creates a fresh instance holding the value, runs its body once and
 * returns Unit. The body returns Unit without suspending.
 */
package ixvelio.app.remove.screen.picker;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import up.ImagePickerBinding;

import kotlin.Unit;

import premium.PremiumComposables;

public final class AdViewAttachSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the value passed to invoke, and later cast to AdView, so any other type
     * would fail the cast.
     */
    public Object adView;
    public final ImagePickerActivity activity;

    public AdViewAttachSuspend(ImagePickerActivity imagePickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AdViewAttachSuspend adViewAttachSuspend = new AdViewAttachSuspend(this.activity, continuation);
        // The value is kept on the new instance because invokeSuspend receives only Unit.
        adViewAttachSuspend.adView = value;
        return adViewAttachSuspend;
    }

    @Override
    public final Object invoke(Object adView, Object continuation) {
        AdViewAttachSuspend adViewAttachSuspend = (AdViewAttachSuspend) create(adView, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        adViewAttachSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ub.m_2.N(result);
        AdView adView = (AdView) this.adView;
        ImagePickerActivity imagePickerActivity = this.activity;
        boolean isGroup = true;
        if (adView != null) {
            ImagePickerBinding imagePickerBinding = imagePickerActivity.binding;
            PremiumComposables.checkValueNotNull(imagePickerBinding);
            // The child-count check stops the ad from being added again on repeated calls. A
            // container that already holds any child, even another view, is left as it is.
            if (imagePickerBinding.adContainer.getChildCount() == 0) {
                // Detach the ad from its previous parent before re-adding it.
                ViewParent parent = adView.getParent();
                // removeAllViews clears every child of that old parent, not just the ad. A parent
                // that is missing or not a ViewGroup skips the removal.
                if (!(parent instanceof ViewGroup)) {
                    isGroup = false;
                }
                ViewGroup viewGroup = isGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                ImagePickerBinding imagePickerBinding2 = imagePickerActivity.binding;
                PremiumComposables.checkValueNotNull(imagePickerBinding2);
                imagePickerBinding2.adContainer.addView(adView);
            }
        } else {
            ImagePickerBinding imagePickerBinding3 = imagePickerActivity.binding;
            PremiumComposables.checkValueNotNull(imagePickerBinding3);
            // A null value empties the container, dropping whatever ad was shown.
            imagePickerBinding3.adContainer.removeAllViews();
        }
        return Unit.INSTANCE;
    }
}
