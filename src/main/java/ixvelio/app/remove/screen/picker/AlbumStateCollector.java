/*
 * Handles each ImagePickerUiModel emission for the picker screen. It pushes the album list to the
 * album picker, the selected album to the image grid and that album's name to the title. When an
 * album is selected, it cancels the activity's current albumJob and stores a new one built around
 * PickerLifecycleCollector for that album. Both controllers must be assigned on the activity
 * before the first emission, or this throws.
 */
package ixvelio.app.remove.screen.picker;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import gallery.Album;

import up.ImagePickerBinding;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import premium.PremiumComposables;

public final class AlbumStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;
    /**
     * The emitted ImagePickerUiModel, set by create, because invokeSuspend itself receives only
     * Unit.
     */
    public Object uiState;

    public AlbumStateCollector(ImagePickerActivity imagePickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AlbumStateCollector albumStateCollector = new AlbumStateCollector(this.activity, continuation);
        albumStateCollector.uiState = value;
        return albumStateCollector;
    }

    @Override
    public final Object invoke(Object uiModel, Object continuation) {
        AlbumStateCollector albumStateCollector = (AlbumStateCollector) create(uiModel, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        albumStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ub.m_2.N(result);
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) this.uiState;
        ImagePickerActivity imagePickerActivity = this.activity;
        AlbumPickerController albumPickerController = imagePickerActivity.albumPickerController;
        // Reading a controller before the activity has assigned it goes to the
        // uninitialized-property helper with the field's name.
        if (albumPickerController == null) {
            PremiumComposables.throwUninitializedProperty("albumPickerController");
            throw null;
        }
        albumPickerController.setAlbums(imagePickerUiModel.allAlbums);
        ImagePickerController imagePickerController = imagePickerActivity.imagePickerController;
        if (imagePickerController == null) {
            PremiumComposables.throwUninitializedProperty("imagePickerController");
            throw null;
        }
        Album album = imagePickerUiModel.selectedAlbum;
        // A null selected album is still passed to the image controller; only the later steps that
        // need an album are skipped.
        imagePickerController.setAlbum(album);
        ImagePickerBinding imagePickerBinding = imagePickerActivity.binding;
        PremiumComposables.checkValueNotNull(imagePickerBinding);
        // A null album, or an album with a null name, gives an empty title instead of the text
        // null.
        String str = album != null ? album.name : null;
        if (str == null) {
            str = "";
        }
        imagePickerBinding.titleText.setText(str);
        // A null album leaves any existing albumJob untouched, because only this branch cancels or
        // replaces it.
        if (album != null) {
            Job job = imagePickerActivity.albumJob;
            // Only a job that exists and is not already cancelled is cancelled. The second read
            // repeats the null check just before the cancel call.
            if (job != null && !job.isCancelled()) {
                Job job2 = imagePickerActivity.albumJob;
                if (job2 != null) {
                    job2.cancel((CancellationException) null);
                }
            }
            // Each emission with a non-null album replaces the album's PickerLifecycleCollector,
            // launched in a scope taken from the activity.
            imagePickerActivity.albumJob = ik.a_2.c0(LifecycleOwnerKt.getLifecycleScope(imagePickerActivity), null, 0, new PickerLifecycleCollector(imagePickerActivity, album, null), 3);
        }
        return Unit.INSTANCE;
    }
}
