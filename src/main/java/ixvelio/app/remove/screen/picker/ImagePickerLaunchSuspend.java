/*
 * A coroutine body that, for a chosen image Uri, calls PermissionHelper.checkPermissions with the
 * activity's fragment manager. It passes two callbacks: a DispatchLambda carrying the activity and
 * the Uri, and an ActivityLambda on the activity. PermissionHelper decides which of them runs.
 */
package ixvelio.app.remove.screen.picker;

import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.render.RenderTypeSheet;

import wf.PermissionHelper;

import app.remove.lambda.DispatchLambda;

import kotlin.Unit;

import premium.PremiumComposables;

public final class ImagePickerLaunchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;
    public final Uri uri;

    public ImagePickerLaunchSuspend(Uri uri, ImagePickerActivity imagePickerActivity, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.activity = imagePickerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores the value passed in, because the body needs only the Uri and activity
        // captured at construction.
        return new ImagePickerLaunchSuspend(this.uri, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ImagePickerLaunchSuspend launchSuspend = (ImagePickerLaunchSuspend) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launchSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ub.m_2.N(result);
        int stable = RenderTypeSheet.STABLE;
        ImagePickerActivity imagePickerActivity = this.activity;
        FragmentManager supportFragmentManager = imagePickerActivity.getSupportFragmentManager();
        PremiumComposables.checkExpressionNotNull(supportFragmentManager, "getSupportFragmentManager(...)");
        Uri uri = this.uri;
        // The same Uri goes both to the permission check and into the DispatchLambda, so the step
        // that follows works on the image that was checked.
        PermissionHelper.checkPermissions(uri, supportFragmentManager, new DispatchLambda(27, imagePickerActivity, uri), new ActivityLambda(imagePickerActivity, 2));
        return Unit.INSTANCE;
    }
}
