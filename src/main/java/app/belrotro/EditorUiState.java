/*
 * Immutable snapshot of the editor screen: the current bitmap, the detected objects, the suggested
 * object ids, and four flags for scanning, removing, navigating to the result and showing the
 * tooltip. The view model further below keeps one of these in a MutableStateFlow and replaces it
 * through copy rather than mutating it. copy uses a bitmask to decide which fields keep their old
 * values. Value-based equals and hashCode let the flow treat a copy with identical fields as the
 * same state and skip emitting it.
 */
package app.belrotro;

import android.graphics.Bitmap;

import app.hashcodes.BooleanHashHelper;
import app.hashing.HashCombiner;
import app.text.BuilderText;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditorUiState {
    public final Bitmap bitmap;
    public final List detectedObjects;
    public final boolean isRemoving;
    public final boolean isScanning;
    public final boolean navigateToResult;
    public final boolean showTooltip;
    /**
     * Must not be null, which the constructor checks; bitmap and detectedObjects may be null.
     */
    public final List suggestedObjectIds;

    public EditorUiState(Bitmap bitmap, List detectedObjects, List suggestedObjectIds, boolean isScanning, boolean isRemoving, boolean navigateToResult, boolean showTooltip) {
        Intrinsics.checkNotNullParameter(suggestedObjectIds, "suggestedObjectIds");
        this.bitmap = bitmap;
        this.detectedObjects = detectedObjects;
        this.suggestedObjectIds = suggestedObjectIds;
        this.isScanning = isScanning;
        this.isRemoving = isRemoving;
        this.navigateToResult = navigateToResult;
        this.showTooltip = showTooltip;
    }

    /**
     * Each set bit in i keeps the old field and each clear bit takes the passed value: 1 bitmap, 2
     * detectedObjects, 4 suggestedObjectIds, 8 isScanning, 16 isRemoving, 32 navigateToResult, 64
     * showTooltip. For example, i = 119 (all bits except 8) changes only isScanning.
     */
    public static EditorUiState copy(EditorUiState editorUiState, Bitmap bitmap, List newDetectedObjects, List newSuggestedObjectIds, boolean newIsScanning, boolean newIsRemoving, boolean newNavigateToResult, boolean newShowTooltip, int i) {
        boolean isScanning;
        boolean isRemoving;
        boolean navigateToResult;
        Bitmap newBitmap = (i & 1) != 0 ? editorUiState.bitmap : bitmap;
        List detectedObjects = (i & 2) != 0 ? editorUiState.detectedObjects : newDetectedObjects;
        List suggestedObjectIds = (i & 4) != 0 ? editorUiState.suggestedObjectIds : newSuggestedObjectIds;
        if ((i & 8) != 0) {
            isScanning = editorUiState.isScanning;
        } else {
            isScanning = newIsScanning;
        }
        if ((i & 16) != 0) {
            isRemoving = editorUiState.isRemoving;
        } else {
            isRemoving = newIsRemoving;
        }
        if ((i & 32) != 0) {
            navigateToResult = editorUiState.navigateToResult;
        } else {
            navigateToResult = newNavigateToResult;
        }
        boolean showTooltip = (i & 64) != 0 ? editorUiState.showTooltip : newShowTooltip;
        if (editorUiState == null) {
            throw null;
        } else {
            // The suggested ids can come from the caller when bit 4 is clear, so they are checked
            // again before the constructor checks them.
            Intrinsics.checkNotNullParameter(suggestedObjectIds, "suggestedObjectIds");
            return new EditorUiState(newBitmap, detectedObjects, suggestedObjectIds, isScanning, isRemoving, navigateToResult, showTooltip);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorUiState)) {
            return false;
        }
        EditorUiState editorUiState = (EditorUiState) obj;
        // Intrinsics.areEqual compares the reference fields null-safely; the booleans are compared
        // directly, and any one difference makes the states unequal.
        if (!Intrinsics.areEqual(this.bitmap, editorUiState.bitmap) || !Intrinsics.areEqual(this.detectedObjects, editorUiState.detectedObjects) || !Intrinsics.areEqual(this.suggestedObjectIds, editorUiState.suggestedObjectIds) || this.isScanning != editorUiState.isScanning || this.isRemoving != editorUiState.isRemoving || this.navigateToResult != editorUiState.navigateToResult || this.showTooltip != editorUiState.showTooltip) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Bitmap bitmap = this.bitmap;
        int i = 0;
        // A null bitmap or detectedObjects list contributes 0, so states differing only in which
        // of these is null can share a hash.
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        List list = this.detectedObjects;
        if (list != null) {
            i = list.hashCode();
        }
        // Folds the remaining fields in declaration order, passing multiplier 31 to the helpers at
        // each step, and adds showTooltip's hash last, so equal states get equal hashes.
        return Boolean.hashCode(this.showTooltip) + BooleanHashHelper.combine(this.navigateToResult, BooleanHashHelper.combine(this.isRemoving, BooleanHashHelper.combine(this.isScanning, HashCombiner.combine(this.suggestedObjectIds, (hashCode + i) * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // The text starts with "UiState(" rather than the class name, which matters when searching
        // logs.
        StringBuilder builder = new StringBuilder("UiState(bitmap=");
        builder.append(this.bitmap);
        builder.append(", detectedObjects=");
        builder.append(this.detectedObjects);
        builder.append(", suggestedObjectIds=");
        builder.append(this.suggestedObjectIds);
        builder.append(", isScanning=");
        builder.append(this.isScanning);
        builder.append(", isRemoving=");
        builder.append(this.isRemoving);
        builder.append(", navigateToResult=");
        builder.append(this.navigateToResult);
        builder.append(", showTooltip=");
        return BuilderText.appendAndBuild(builder, this.showTooltip, ")");
    }
}
