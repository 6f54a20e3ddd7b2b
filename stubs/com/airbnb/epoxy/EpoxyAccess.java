// Epoxy's model-adding steps that generated models call from inside the library's package
// (package-private and protected there), for the merged code that adds models by hand.
package com.airbnb.epoxy;

public final class EpoxyAccess {
    public static void addInternal(EpoxyController controller, EpoxyModel<?> model) {
        controller.addInternal(model);
    }

    public static void onMutation(EpoxyModel<?> model) {
        model.onMutation();
    }

    public static void addWithDebugValidation(EpoxyModel<?> model, EpoxyController controller) {
        model.addWithDebugValidation(controller);
    }
}
