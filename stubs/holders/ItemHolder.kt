// The AdColony SDK's list holder (not served).
package holders

class ItemHolder {
    @JvmField val items: Any = mutableListOf<Any?>()
}
