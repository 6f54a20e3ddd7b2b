/*
 * An observable property delegate, starting from an empty list, whose every change asks the bound
 * TextItemEpoxyController to rebuild its models.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import rk.KProperty;

import nk.ObservableProperty;

import kotlin.collections.EmptyList;

import premium.PremiumComposables;

public final class ControllerRebuildListener extends ObservableProperty {
    public final int type;
    public final TextItemEpoxyController controller;

    public ControllerRebuildListener(EmptyList emptyList, TextItemEpoxyController textItemEpoxyController, int type) {
        super(emptyList);
        this.type = type;
        this.controller = textItemEpoxyController;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // Both branches run the same null check on the property and then request a rebuild, so
        // type does not change behaviour. Any value other than 0 falls to the default branch.
        switch (this.type) {
            case 0:
                PremiumComposables.checkParameterNotNull(property, "property");
                this.controller.requestModelBuild();
                return;
            default:
                PremiumComposables.checkParameterNotNull(property, "property");
                this.controller.requestModelBuild();
                return;
        }
    }
}
