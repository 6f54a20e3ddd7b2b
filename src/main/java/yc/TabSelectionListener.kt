/*
 * Keeps the view model's tab and the snap pad's brush mode in step with the TabLayout's selection.
 */
package yc

import ar.EditTab
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The erase (0) and restore (1) tabs set the brush's mode. */
class TabSelectionListener(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // tab.position indexes EditTab.entries, so the order of the tabs must match the enum's
        // order; a position past its end throws.
        fragment.mainViewModel.selectTab(EditTab.entries[tab.position])
        // Only position 0 erases; every other tab turns erasing off on the pad.
        fragment.binding.vSnapPad.setErasing(tab.position == 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
