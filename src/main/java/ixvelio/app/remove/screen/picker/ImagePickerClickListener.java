/*
 * One View.OnClickListener class that serves several picker controls, chosen by type. 0 toggles
 * the album list, 1 hides it, 2 runs back navigation, and any other value opens a permission
 * dialog. Every branch works through the shared ImagePickerActivity.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import up.ImagePickerBinding;

import jq.FunctionAdapter;

import premium.PremiumComposables;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final int type;
    public final ImagePickerActivity activity;

    public ImagePickerClickListener(ImagePickerActivity imagePickerActivity, int type) {
        this.type = type;
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int stable = ImagePickerActivity.STABLE;
                PremiumComposables.checkParameterNotNull(this.activity, "this$0");
                ImagePickerBinding imagePickerBinding = this.activity.binding;
                PremiumComposables.checkValueNotNull(imagePickerBinding);
                View layoutAlbum = imagePickerBinding.layoutAlbum;
                PremiumComposables.checkExpressionNotNull(layoutAlbum, "layoutAlbum");
                // A visibility of 0 is View.VISIBLE, so a visible album layout is hidden and an
                // invisible or gone one is shown.
                this.activity.setAlbumVisible(!(layoutAlbum.getVisibility() == 0));
                return;
            }
            case 1: {
                int stable = ImagePickerActivity.STABLE;
                PremiumComposables.checkParameterNotNull(this.activity, "this$0");
                // Hides the album list whatever its current state.
                this.activity.setAlbumVisible(false);
                return;
            }
            case 2: {
                int stable = ImagePickerActivity.STABLE;
                PremiumComposables.checkParameterNotNull(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            }
            default: {
                int stable = ImagePickerActivity.STABLE;
                ImagePickerActivity imagePickerActivity = this.activity;
                PremiumComposables.checkParameterNotNull(imagePickerActivity, "$this_runCatching");
                int dialogStable = PermissionDialogFragment.STABLE;
                FragmentManager supportFragmentManager = imagePickerActivity.getSupportFragmentManager();
                PremiumComposables.checkExpressionNotNull(supportFragmentManager, "getSupportFragmentManager(...)");
                // The result listener is registered before the dialog is shown, so a result posted
                // under the update_permission key reaches PermissionResultHandler type 4. Passing
                // the activity as owner ties the listener to the activity's lifecycle.
                PermissionResultHandler permissionResultHandler = new PermissionResultHandler(imagePickerActivity, 4);
                supportFragmentManager.setFragmentResultListener("update_permission", imagePickerActivity, new FunctionAdapter(1, permissionResultHandler));
                // The dialog goes through the same FragmentManager that holds the result listener.
                new PermissionDialogFragment().show(supportFragmentManager, (String) null);
                return;
            }
        }
    }
}
