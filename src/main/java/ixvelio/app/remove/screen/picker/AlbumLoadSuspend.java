/*
 * A coroutine body, run with a CoroutineScope, that passes a new PickerAlbumLoader for one album
 * to ik.a_2.c0 and stores the returned Job in the activity's albumJob. It does not cancel a job
 * already held in albumJob; the reference is simply replaced.
 */
package ixvelio.app.remove.screen.picker;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import gallery.Album;

import kotlin.Unit;

public final class AlbumLoadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;
    public final Album album;
    /**
     * Receives the value passed to invoke; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;

    public AlbumLoadSuspend(ImagePickerActivity imagePickerActivity, Album album, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
        this.album = album;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call copies the activity and album into a new instance, so one instance can be
        // invoked repeatedly without reusing an earlier scope.
        AlbumLoadSuspend albumLoadSuspend = new AlbumLoadSuspend(this.activity, this.album, continuation);
        albumLoadSuspend.scope = value;
        return albumLoadSuspend;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AlbumLoadSuspend albumLoadSuspend = (AlbumLoadSuspend) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        albumLoadSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ub.m_2.N(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ImagePickerActivity imagePickerActivity = this.activity;
        Album album = this.album;
        // The Job stored here is the one AlbumStateCollector cancels before starting its own work
        // for a newly selected album.
        imagePickerActivity.albumJob = ik.a_2.c0(coroutineScope, null, 0, new PickerAlbumLoader(imagePickerActivity, album, null), 3);
        return Unit.INSTANCE;
    }
}
