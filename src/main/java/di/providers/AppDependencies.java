/*
 * Holds the settings, dialog parameters and Application that ComponentProvider reads to supply
 * each of its dependencies.
 */
package di.providers;

import android.app.Application;

import config.AppSettings;

import dialogs.DialogParams;

public final class AppDependencies {
	public final AppSettings settings;
	public final DialogParams dialogParams;
	public final Application application;

	public AppDependencies(AppSettings settings, DialogParams dialogParams, Application application) {
		this.settings = settings;
		this.dialogParams = dialogParams;
		this.application = application;
	}
}
