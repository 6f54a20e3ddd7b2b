/*
 * A view binding for the object-removal screen. inflate builds the layout without a parent, and
 * the private constructor looks up each view by id once and keeps it in a final field. root is the
 * inflated layout, and the other fields reach its children without repeated findViewById calls.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.ObjectListView;
import ixvelio.app.remove.screen.editor.PaintView;

/**
 * View binding of layout activity_remove_object.
 */
public final class ActivityRemoveObjectBinding {
    public final View root;
    public final PaintView paintView;
    public final ObjectListView objectListView;
    public final View brushSizePreview;
    public final SeekBar brushSizeSlider;
    public final Button btnClose;
    public final Button btnUndo;
    public final Button btnDone;
    public final Button btnSetting;
    public final Button btnSelectAll;
    public final Button btnQuickRemove;
    public final Button btnManualRemove;

    /**
     * Every lookup runs once, here. A view whose class does not match its field type throws
     * ClassCastException at this point. An id missing from the layout leaves null in its field,
     * which shows up only when that field is used.
     */
    private ActivityRemoveObjectBinding(View root) {
        this.root = root;
        paintView = root.findViewById(R.id.paintView);
        objectListView = root.findViewById(R.id.objectListView);
        brushSizePreview = root.findViewById(R.id.brushSizePreview);
        brushSizeSlider = root.findViewById(R.id.brushSizeSlider);
        btnClose = root.findViewById(R.id.btnClose);
        btnUndo = root.findViewById(R.id.btnUndo);
        btnDone = root.findViewById(R.id.btnDone);
        btnSetting = root.findViewById(R.id.btnSetting);
        btnSelectAll = root.findViewById(R.id.btnSelectAll);
        btnQuickRemove = root.findViewById(R.id.btnQuickRemove);
        btnManualRemove = root.findViewById(R.id.btnManualRemove);
    }

    public static ActivityRemoveObjectBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes have nothing to
        // resolve against. The root therefore gets default layout params when it is added later.
        return new ActivityRemoveObjectBinding(inflater.inflate(R.layout.activity_remove_object, null, false));
    }
}
