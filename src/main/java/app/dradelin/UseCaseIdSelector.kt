/*
 * Maps a list item to a value. Only variant 1 reads the item: it casts it to
 * HomeServiceUseCaseItem and returns its id, so any other item type throws. Variants 0 and 2
 * return null for every item.
 */
package app.dradelin

import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem

class UseCaseIdSelector(val variant: Int) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return when (variant) {
            1 -> {
                val service = item as HomeServiceUseCaseItem
                service.id
            }
            else -> null
        }
    }

    companion object {
        @JvmField
        val noKey = UseCaseIdSelector(0)

        @JvmField
        val useCaseIdKey = UseCaseIdSelector(1)

        @JvmField
        val noContentType = UseCaseIdSelector(2)
    }
}
