// appcompat's menu types under shrunk names.
package menu

open class MenuModel {
    /**
     * SubMenuHolder does not override this, so it gives back itself, unlike appcompat's
     * SubMenuBuilder, which gives its parent's root.
     */
    open fun getRootMenu(): MenuModel = this
    open fun close(allMenus: Boolean) {}
}

class SubMenuHolder(@JvmField val parentItem: Any) : MenuModel()

interface MenuCallback {
    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)
    fun onOpenSubMenu(subMenu: MenuModel): Boolean
}

abstract class MenuBuilder : android.view.Menu

interface MenuPresenterCallback {
    fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean)
    fun onOpenSubMenu(menu: MenuBuilder): Boolean
}
