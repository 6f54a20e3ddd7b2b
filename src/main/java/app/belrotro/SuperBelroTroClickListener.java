/*
 * Click handler shared by several buttons of the fragment, with the action chosen by the integer
 * type given at construction. Type 0 closes the activity. Type 1 opens the image picker and then
 * closes the activity. Any other value hands off to the fragment's picker callback.
 */
package app.belrotro;

import android.content.Context;
import android.view.View;

import app.animeimage.ActionHandlerLambda;

import app.companions.ImagePickerIntents;

import ixvelio.app.remove.screen.editor.onboarding.SuperBelroTroFragment;
import ixvelio.app.remove.screen.picker.ImagePickerCallback;

public final class SuperBelroTroClickListener implements View.OnClickListener {
    public final int type;
    public final SuperBelroTroFragment fragment;

    public SuperBelroTroClickListener(SuperBelroTroFragment superBelroTroFragment, int i) {
        this.type = i;
        this.fragment = superBelroTroFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 and 1, including negative values, falls through to the
        // picker-callback branch.
        switch (this.type) {
            case 0:
                // Close the screen
                this.fragment.requireActivity().finish();
                return;
            case 1:
                // Open the image picker for a new image, then close the screen
                Context context = this.fragment.requireContext();
                // The picker is started before finish, so the picker starts while this activity is
                // still running.
                this.fragment.startActivity(ImagePickerIntents.newIntent(context, "remove_object"));
                this.fragment.requireActivity().finish();
                return;
            default:
                ImagePickerCallback pickerCallback = this.fragment.pickerCallback;
                // Without a registered picker callback, the click does nothing.
                if (pickerCallback != null) {
                    pickerCallback.launch(new ActionHandlerLambda(this.fragment, 2), true);
                }
                return;
        }
    }
}
