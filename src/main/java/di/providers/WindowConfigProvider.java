/*
 * Builds window layout settings for dialogs from the screen size, and also supplies that screen
 * size. One class serves several bindings: kind 4 makes get read DisplayMetrics from the
 * Application's window manager, and every other kind makes it build a DialogParams through
 * createDialogParams. The dialog kinds expect contextProvider to yield DisplayMetrics, while kind
 * 4 expects it to yield an Application, so each instance must be wired to a source of the type its
 * kind needs. Each dialog preset scales the display's pixel size, sets placement ratios, gravity,
 * window flags, layout sizes and three behaviour switches on a fresh builder, then returns the
 * builder's result.
 */
package di.providers;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.remove.util.AbstractEncoder;

import builders.ParamsBuilder;

import dialogs.DialogParams;

public final class WindowConfigProvider implements dependency.DependencySource {

    /**
     * Switches on kind a second time to pick a preset; there is no case 4 here because get handles
     * kind 4 itself and never calls this method for it.
     */
    public final DialogParams createDialogParams() {
        switch (this.kind) {
        case 7:
            DisplayMetrics displayMetrics7 = (DisplayMetrics) this.contextProvider.get();
            // The getClass result is discarded, so this line only throws NullPointerException when
            // the module is null; every case repeats it.
            this.dependencies.getClass();
            ParamsBuilder builder7 = DialogParams.builder();

            // Height uses a double factor and width a float one, and the int cast truncates both,
            // so a 1080x2400 display gives height 1920 and width 756.
            builder7.setHeight((int) (displayMetrics7.heightPixels * 0.8));
            builder7.setWidth((int) (displayMetrics7.widthPixels * 0.7f));
            builder7.setHorizontalRatio(0.6f);
            builder7.setVerticalRatio(0.9f);

            builder7.setGravity(Gravity.CENTER);
            // Cases 7, 6, 5 and the default share this flag value, cases 3 and 2 use a second
            // value, and cases 1 and 0 use a third.
            builder7.setWindowFlags(327938);
            builder7.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            builder7.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder7.setBackgroundEnabled(false);
            builder7.setAnimated(false);
            builder7.setAutoDismissed(false);

            DialogParams params7 = (DialogParams) builder7.result;

            AbstractEncoder.requireNotNull(params7);
            return params7;
        // Takes the full display width with a horizontal ratio of 1.0, and unlike case 7 both
        // layout dimensions fill the parent.
        case 6:
            DisplayMetrics displayMetrics6 = (DisplayMetrics) this.contextProvider.get();
            this.dependencies.getClass();
            ParamsBuilder builder6 = DialogParams.builder();

            builder6.setHeight((int) (displayMetrics6.heightPixels * 0.8));
            builder6.setWidth(displayMetrics6.widthPixels);
            builder6.setHorizontalRatio(1.0f);
            builder6.setVerticalRatio(0.4f);

            builder6.setGravity(Gravity.CENTER);
            builder6.setWindowFlags(327938);
            builder6.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            builder6.setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            builder6.setBackgroundEnabled(false);
            builder6.setAnimated(false);
            builder6.setAutoDismissed(false);

            DialogParams params6 = (DialogParams) builder6.result;

            AbstractEncoder.requireNotNull(params6);
            return params6;
        // Same values as the default preset: 90% of each dimension, so a 1080x2400 display gives
        // width 972 and height 2160.
        case 5:
            DisplayMetrics displayMetrics5 = (DisplayMetrics) this.contextProvider.get();
            this.dependencies.getClass();
            ParamsBuilder builder5 = DialogParams.builder();

            builder5.setHeight((int) (displayMetrics5.heightPixels * 0.9f));
            builder5.setWidth((int) (displayMetrics5.widthPixels * 0.9f));
            builder5.setVerticalRatio(0.8f);
            builder5.setHorizontalRatio(0.8f);

            builder5.setGravity(Gravity.CENTER);
            builder5.setWindowFlags(327938);
            builder5.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder5.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder5.setBackgroundEnabled(false);
            builder5.setAnimated(false);
            builder5.setAutoDismissed(false);

            DialogParams params5 = (DialogParams) builder5.result;

            AbstractEncoder.requireNotNull(params5);
            return params5;
        // Same sizes and horizontal ratio as case 7, but with vertical ratio 1.0, the second flag
        // value and content-wrapping layout.
        case 3:
            DisplayMetrics displayMetrics3 = (DisplayMetrics) this.contextProvider.get();
            this.dependencies.getClass();
            ParamsBuilder builder3 = DialogParams.builder();

            builder3.setHeight((int) (displayMetrics3.heightPixels * 0.8));
            builder3.setWidth((int) (displayMetrics3.widthPixels * 0.7f));
            builder3.setHorizontalRatio(0.6f);
            builder3.setVerticalRatio(1.0f);

            builder3.setGravity(Gravity.CENTER);
            builder3.setWindowFlags(327970);
            builder3.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder3.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder3.setBackgroundEnabled(false);
            builder3.setAnimated(false);
            builder3.setAutoDismissed(false);

            DialogParams params3 = (DialogParams) builder3.result;

            AbstractEncoder.requireNotNull(params3);
            return params3;
        // Full width as in case 6, but with vertical ratio 0.5, the case-3 flags and wrapped
        // layout dimensions.
        case 2:
            DisplayMetrics displayMetrics2 = (DisplayMetrics) this.contextProvider.get();
            this.dependencies.getClass();
            ParamsBuilder builder = DialogParams.builder();

            builder.setHeight((int) (displayMetrics2.heightPixels * 0.8));
            builder.setWidth((int) displayMetrics2.widthPixels);
            builder.setHorizontalRatio(1.0f);
            builder.setVerticalRatio(0.5f);

            builder.setGravity(Gravity.CENTER);
            builder.setWindowFlags(327970);
            builder.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setBackgroundEnabled(false);
            builder.setAnimated(false);
            builder.setAutoDismissed(false);

            DialogParams params2 = (DialogParams) builder.result;

            AbstractEncoder.requireNotNull(params2);
            return params2;
        // Cases 1 and 0 are the only presets whose gravity is not Gravity.CENTER, and the only
        // ones that turn on background, animation and auto-dismiss; half of a 2400-pixel height
        // gives 1200.
        case 1:
            DisplayMetrics displayMetrics1 = (DisplayMetrics) this.contextProvider.get();
            this.dependencies.getClass();
            ParamsBuilder builder1 = DialogParams.builder();

            builder1.setHorizontalRatio(0.3f);
            builder1.setVerticalRatio(0.3f);
            builder1.setHeight((int) (displayMetrics1.heightPixels * 0.5f));
            builder1.setWidth((int) (displayMetrics1.widthPixels * 0.9f));

            builder1.setGravity(48);
            builder1.setWindowFlags(65824);
            builder1.setLayoutWidth(-1);
            builder1.setLayoutHeight(-2);
            builder1.setBackgroundEnabled(true);
            builder1.setAnimated(true);
            builder1.setAutoDismissed(true);

            DialogParams params1 = (DialogParams) builder1.result;

            AbstractEncoder.requireNotNull(params1);
            return params1;
        // Sets exactly the same values as case 1, so both kinds yield equal settings.
        case 0:
            DisplayMetrics displayMetrics0 = (DisplayMetrics) this.contextProvider.get();
            this.dependencies.getClass();
            ParamsBuilder builder0 = DialogParams.builder();

            builder0.setHorizontalRatio(0.3f);
            builder0.setVerticalRatio(0.3f);
            builder0.setHeight((int) (displayMetrics0.heightPixels * 0.5f));
            builder0.setWidth((int) (displayMetrics0.widthPixels * 0.9f));

            builder0.setGravity(48);
            builder0.setWindowFlags(65824);
            builder0.setLayoutWidth(-1);
            builder0.setLayoutHeight(-2);
            builder0.setBackgroundEnabled(true);
            builder0.setAnimated(true);
            builder0.setAutoDismissed(true);

            DialogParams params0 = (DialogParams) builder0.result;

            AbstractEncoder.requireNotNull(params0);
            return params0;
        // Reached for any kind without its own case, including negative values and values above 7;
        // its values match case 5.
        default:
            DisplayMetrics displayMetricsDefault = (DisplayMetrics) this.contextProvider.get();
            this.dependencies.getClass();
            ParamsBuilder builderDefault = DialogParams.builder();

            builderDefault.setHeight((int) (displayMetricsDefault.heightPixels * 0.9f));
            builderDefault.setWidth((int) (displayMetricsDefault.widthPixels * 0.9f));
            builderDefault.setVerticalRatio(0.8f);
            builderDefault.setHorizontalRatio(0.8f);

            builderDefault.setGravity(Gravity.CENTER);
            builderDefault.setWindowFlags(327938);
            builderDefault.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            builderDefault.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            builderDefault.setBackgroundEnabled(false);
            builderDefault.setAnimated(false);
            builderDefault.setAutoDismissed(false);

            DialogParams paramsDefault = (DialogParams) builderDefault.result;

            AbstractEncoder.requireNotNull(paramsDefault);
            return paramsDefault;
        }
    }

    /**
     * Fixed at construction, and read by both get and createDialogParams.
     */
    public final int kind;

    public final dependency.DependencySource contextProvider;

    public final modules.UiModule dependencies;

    public WindowConfigProvider(modules.UiModule _module, dependency.DependencySource contextProvider, int kind) {
        this.dependencies = _module;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kinds 7 and 6 and the default all defer to createDialogParams, so only kind 4 is
        // resolved here directly.
        switch (this.kind) {
        case 7:
            return createDialogParams();
        case 6:
            return createDialogParams();
        case 4:
            Context application = (Application) this.contextProvider.get();
            this.dependencies.getClass();
            // Each call fills a new DisplayMetrics from the window service's default display, so
            // it reflects the display at the time of the call.
            DisplayMetrics displayMetrics4 = new DisplayMetrics();
            ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics4);
            return displayMetrics4;
        default:
            return createDialogParams();
        }
    }
}
