/*
 * Handles activity results for three launchers of the picker screen, chosen by type. 0 handles a
 * camera capture saved to a file. 1 handles a result from a launched screen that may close the
 * picker or switch service. Any other value handles a camera capture held as a Uri. Every branch
 * ignores results whose code is not RESULT_OK.
 */
package ixvelio.app.remove.screen.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import analytics.Analytics;

import premium.PremiumComposables;

public final class ImagePickerResultCallback implements ActivityResultCallback {
    public final int type;
    public final ImagePickerActivity activity;

    public ImagePickerResultCallback(ImagePickerActivity imagePickerActivity, int type) {
        this.type = type;
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri;
        String str;
        switch (this.type) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                int stable = ImagePickerActivity.STABLE;
                PremiumComposables.checkParameterNotNull(this.activity, "this$0");
                PremiumComposables.checkParameterNotNull(activityResult, "result");
                // -1 is Activity.RESULT_OK; a cancelled capture returns without reading the view
                // model.
                if (activityResult.getResultCode() == -1) {
                    ImagePickerActivity imagePickerActivity = this.activity;
                    File file = imagePickerActivity.getViewModel().cameraFile;
                    // With no stored camera file there is nothing to load, so the branch returns
                    // before logging the event.
                    if (file == null || (uri = Uri.fromFile(file)) == null) {
                        return;
                    }
                    // The file Uri is processed first, then IMAGE_PICKER_CAMERA is logged with an
                    // empty Bundle.
                    imagePickerActivity.processUri(uri, false);
                    Bundle bundle = new Bundle();
                    Analytics.getInstance().logEvent("IMAGE_PICKER_CAMERA", bundle);
                    return;
                }
                return;
            }
            case 1: {
                ActivityResult activityResult2 = (ActivityResult) result;
                int stable = ImagePickerActivity.STABLE;
                PremiumComposables.checkParameterNotNull(this.activity, "this$0");
                if (activityResult2.getResultCode() == -1) {
                    ImagePickerActivity imagePickerActivity2 = this.activity;
                    Intent intent = activityResult2.getData();
                    // A missing Intent gives null here rather than false, so only an explicit
                    // extra_close of true finishes the picker at this point.
                    Boolean valueOf = intent != null ? Boolean.valueOf(intent.getBooleanExtra("extra_close", false)) : null;
                    if (PremiumComposables.orFalse(valueOf)) {
                        imagePickerActivity2.finish();
                        return;
                    }
                    if (intent == null || (str = intent.getStringExtra("EXTRA_NEW_SERVICE")) == null) {
                        str = null;
                    }
                    // A missing or empty EXTRA_NEW_SERVICE leaves the picker open; for example, an
                    // empty string returns here without finishing.
                    if (str == null || str.length() == 0) {
                        return;
                    }
                    // The new service is opened before finish, so the picker closes only after it
                    // has handed off.
                    imagePickerActivity2.openService(str);
                    imagePickerActivity2.finish();
                    return;
                }
                return;
            }
            default: {
                ActivityResult activityResult3 = (ActivityResult) result;
                int stable = ImagePickerActivity.STABLE;
                PremiumComposables.checkParameterNotNull(this.activity, "this$0");
                if (activityResult3.getResultCode() == -1) {
                    ImagePickerActivity imagePickerActivity3 = this.activity;
                    // Unlike branch 0, this uses the stored cameraUri and passes it to
                    // loadCameraUri without logging an event.
                    Uri uri2 = imagePickerActivity3.getViewModel().cameraUri;
                    if (uri2 != null) {
                        imagePickerActivity3.loadCameraUri(uri2);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
