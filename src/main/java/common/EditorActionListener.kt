/*
 * The two actions a screen must handle for the editor's tool bar.
 */
package common

/** What the editor's tool bar asks of its screen: save the image, or open the premium plans. */
interface EditorActionListener {
    fun onSaveClick()
    fun openPremium()
}
