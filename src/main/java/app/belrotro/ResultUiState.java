/*
 * Immutable state of the before/after result screen: two optional bitmaps and a flag asking the
 * screen to show a saved confirmation. SaveStateCollector renders each emitted value and clears
 * the flag through copy once the message is shown. equals and hashCode compare all three fields,
 * so the state flow can skip emitting unchanged values.
 */
package app.belrotro;

import android.graphics.Bitmap;

import app.text.BuilderText;

import kotlin.jvm.internal.Intrinsics;

public final class ResultUiState {
    public final Bitmap afterImage;
    public final Bitmap beforeImage;
    public final boolean showSavedMessage;

    public ResultUiState(Bitmap beforeImage, Bitmap afterImage, boolean showSavedMessage) {
        this.beforeImage = beforeImage;
        this.afterImage = afterImage;
        this.showSavedMessage = showSavedMessage;
    }

    /**
     * Bit 1 keeps beforeImage, bit 2 keeps afterImage and bit 4 keeps showSavedMessage; clear bits
     * take the arguments. With i = 3, both images are kept and showSavedMessage becomes the passed
     * value.
     */
    public static ResultUiState copy(ResultUiState resultUiState, Bitmap beforeImage, Bitmap afterImage, boolean showSavedMessage, int i) {
        boolean newShowSavedMessage;
        Bitmap newBeforeImage = (i & 1) != 0 ? resultUiState.beforeImage : beforeImage;
        Bitmap newAfterImage = (i & 2) != 0 ? resultUiState.afterImage : afterImage;
        if ((i & 4) != 0) {
            newShowSavedMessage = resultUiState.showSavedMessage;
        } else {
            newShowSavedMessage = showSavedMessage;
        }
        if (resultUiState == null) {
            throw null;
        }
        return new ResultUiState(newBeforeImage, newAfterImage, newShowSavedMessage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultUiState)) {
            return false;
        }
        ResultUiState resultUiState = (ResultUiState) obj;
        // Null-safe comparison of both images, then a plain comparison of the flag.
        if (!Intrinsics.areEqual(this.beforeImage, resultUiState.beforeImage) || !Intrinsics.areEqual(this.afterImage, resultUiState.afterImage) || this.showSavedMessage != resultUiState.showSavedMessage) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Bitmap bitmap = this.beforeImage;
        int i = 0;
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Bitmap bitmap2 = this.afterImage;
        if (bitmap2 != null) {
            i = bitmap2.hashCode();
        }
        // Null images count as 0. With both images null and the flag false, the result is
        // Boolean.hashCode(false) + 0 = 1237.
        return Boolean.hashCode(this.showSavedMessage) + ((hashCode + i) * 31);
    }

    @Override
    public String toString() {
        // Labelled "UiState(" like the editor state, so log lines from the two classes look alike
        // apart from their fields.
        StringBuilder builder = new StringBuilder("UiState(beforeImage=");
        builder.append(this.beforeImage);
        builder.append(", afterImage=");
        builder.append(this.afterImage);
        builder.append(", showSavedMessage=");
        return BuilderText.appendAndBuild(builder, this.showSavedMessage, ")");
    }
}
