/*
 * Supplies one of three dependencies from an AppDependencies holder, picked by kind, and checks
 * each one for null before returning it.
 */
package di.providers;

import android.view.LayoutInflater;

import app.remove.util.AbstractEncoder;

import config.AppSettings;

import dialogs.DialogParams;

public final class ComponentProvider implements dependency.DependencySource {
    public final int kind;

    public final AppDependencies module;

    public ComponentProvider(AppDependencies _module, int kind) {
        this.module = _module;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Kinds 0 and 1 return values already stored in the holder.
            case 0:
                DialogParams dialogParams = this.module.dialogParams;

                AbstractEncoder.requireNotNull(dialogParams);
                return dialogParams;
            case 1:
                AppSettings settings = this.module.settings;

                AbstractEncoder.requireNotNull(settings);
                return settings;
            // Every other kind asks the Application for its layout inflater on each call; the
            // string matches Context.LAYOUT_INFLATER_SERVICE.
            default:
                LayoutInflater que_dependencies = (LayoutInflater) this.module.application.getSystemService("layout_inflater");

                AbstractEncoder.requireNotNull(que_dependencies);
                return que_dependencies;
        }
    }
}
