/*
 * Bottom bar shown while cropping. It inflates its layout into itself and lets a caller attach
 * separate click listeners to the close icon and to the apply label.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import up.EditorBottomNavigationCropBinding

class EditorCropBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding = EditorBottomNavigationCropBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Each call replaces the close icon's previous listener, because a view holds only one click
     * listener.
     */
    fun setOnCloseClickListener(listener: OnClickListener) {
        binding.icCropClose.setOnClickListener(listener)
    }

    fun setOnApplyClickListener(listener: OnClickListener) {
        binding.tvCropApply.setOnClickListener(listener)
    }
}
