// Epoxy's WrappedEpoxyModelClickListener under its shrunk name: a model click listener set on a
// view; the click is handed on to Epoxy's, which finds the clicked model.
package com.airbnb.epoxy

import android.view.View

class f1_2<T : EpoxyModel<*>, V>(listener: OnModelClickListener<T, V>) :
    View.OnClickListener by WrappedEpoxyModelClickListener(listener)
