/*
 * View model for the image picker. It holds the repositories it also passes to
 * SubscriptionViewModel, the camera capture target, and two state holders: one for album UI state
 * and one for a permission flag. ImagePickerResultCallback reads the camera fields back after a
 * capture. loadAlbums passes the view model's viewModelScope and a new PickerListLoader for this
 * instance to ik.a_2.c0.
 */
package ixvelio.app.remove.screen.picker;

import android.content.Context;
import android.net.Uri;

import en.StateFlowKt;
import en.c2_2;

import java.io.File;

import app.premium2.SubscriptionViewModel;

import ixvelio.app.remove.repository.SubscriptionRepository;

import app.remove.subscription.AppConfig;
import gallery.GalleryRepository;

import dq.Settings;

import io.ViewModelKt;

import kotlin.collections.EmptyList;

public final class ImagePickerViewModel extends SubscriptionViewModel {
    /**
     * cameraFile is read by result type 0 and cameraUri by the default type. While they are null,
     * those callbacks return without doing anything.
     */
    public File cameraFile;
    public Uri cameraUri;
    public final AppConfig config;
    public final SubscriptionRepository subscriptionRepository;
    public final GalleryRepository pickerRepository;
    public final Context context;
    public final Settings settings;
    public final c2_2 albumsFlow;
    public final c2_2 permissionGranted;

    public ImagePickerViewModel(AppConfig appConfig, SubscriptionRepository subscriptionRepository, GalleryRepository pickerRepository, Context context, Settings settings) {
        super(pickerRepository, subscriptionRepository, context, settings);
        this.config = appConfig;
        this.subscriptionRepository = subscriptionRepository;
        this.pickerRepository = pickerRepository;
        this.context = context;
        this.settings = settings;
        // Starts with an empty album list and no selected album, so a first collector sets an
        // empty title and no albums.
        this.albumsFlow = StateFlowKt.MutableStateFlow(new ImagePickerUiModel(EmptyList.INSTANCE, null));
        // Starts as false.
        this.permissionGranted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public final GalleryRepository getBitmapHandler() {
        return this.pickerRepository;
    }

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }

    public final void loadAlbums() {
        ik.a_2.c0(ViewModelKt.getViewModelScope(this), null, 0, new PickerListLoader(this, null), 3);
    }
}
