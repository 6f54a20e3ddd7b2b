/*
 * Maps a list position to the selector's result for the item at that position. An index outside
 * items throws IndexOutOfBoundsException.
 */
package app.dradelin

class IndexedItemSelector(
    selector: UseCaseIdSelector,
    items: List<*>,
    val variant: Int,
) : (Int) -> Any? {

    val selector: (Any?) -> Any? = selector
    val items: List<*> = items

    override fun invoke(index: Int): Any? = selectItem(index)

    fun selectItem(index: Int): Any? {
        return selector(items[index])
    }
}
