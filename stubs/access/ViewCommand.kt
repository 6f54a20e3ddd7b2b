// ViewPager2's accessibility view command (androidx.core AccessibilityViewCommand) under a shrunk name.
package access
/**
 * perform takes only the view here, while androidx's AccessibilityViewCommand.perform also takes
 * nullable CommandArguments.
 */
fun interface ViewCommand { fun perform(view: android.view.View): Boolean }
