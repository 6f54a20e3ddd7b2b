/*
 * A Dexter listener that reports a permission request's outcome as a Boolean to onResult: TRUE
 * when every permission is granted, FALSE otherwise. On denial, if the host is not already showing
 * and some permission is permanently denied, it also logs an event and shows a rationale dialog,
 * but only while the host activity is at least STARTED.
 */
package ixvelio.app.remove.screen.picker;

import android.os.Bundle;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.Lifecycle;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.remove.bindings.ScreenLambda;

import app.share.PermissionRationaleDialog;

import analytics.Analytics;

import premium.PremiumComposables;

public final class MultiplePermissionsHandler implements MultiplePermissionsListener {
    public final PermissionHost permissionHost;
    public final Function1 onResult;

    public MultiplePermissionsHandler(PermissionHost permissionHost, Function1 onResult) {
        this.permissionHost = permissionHost;
        this.onResult = onResult;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
        // The request continues straight away without showing a rationale; a null token is
        // ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // A null report counts as not all granted and ends in onResult(FALSE).
        Boolean valueOf = report != null ? Boolean.valueOf(report.areAllPermissionsGranted()) : null;
        Function1 callback = this.onResult;
        if (!PremiumComposables.orFalse(valueOf)) {
            PermissionHost permissionHost = this.permissionHost;
            if (!permissionHost.isShowing()) {
                Boolean valueOf2 = report != null ? Boolean.valueOf(report.isAnyPermissionPermanentlyDenied()) : null;
                if (PremiumComposables.orFalse(valueOf2)) {
                    AppCompatActivity activity = permissionHost.activity;
                    // Showing a dialog fragment after the activity has saved its state can fail,
                    // so the dialog is shown only in STARTED or RESUMED.
                    if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        Bundle bundle = new Bundle();
                        Analytics.getInstance().logEvent("POPUP_PERMISSION_LAUNCH", bundle);
                        PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog();
                        permissionRationaleDialog.show(activity.getSupportFragmentManager(), "");
                        // The dismiss listener is set after show, as a ScreenLambda bound to the
                        // host with type 22.
                        permissionRationaleDialog.dismissListener = new ScreenLambda(permissionHost, 22);
                    }
                }
            }
            // FALSE is reported for every denial, whether or not the dialog was shown.
            callback.invoke(Boolean.FALSE);
            return;
        }
        callback.invoke(Boolean.TRUE);
    }
}
