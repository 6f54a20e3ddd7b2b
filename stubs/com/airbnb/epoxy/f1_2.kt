// Epoxy's WrappedEpoxyModelClickListener under its shrunk name.
package com.airbnb.epoxy

typealias f1_2 = WrappedEpoxyModelClickListener<EpoxyModel<*>, android.view.View>
