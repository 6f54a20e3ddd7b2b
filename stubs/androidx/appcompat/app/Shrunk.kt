// Shrunk appcompat names: c_2 a content info for API < 25 (or media3's request metadata builder; its companion g is a NavHost content transform), h0_2 the app compat delegate (window l, o closes the panel menu).
package androidx.appcompat.app

import androidx.compose.animation.AnimatedContentTransitionScope

class c_2(val uri: android.net.Uri?, val description: android.content.ClipDescription?, val link: android.net.Uri?, val kind: Int) {
    /** As media3's RequestMetadata builder (kind 9): media URI b, search query c, extras d. */
    constructor(kind: Int, unused: Int) : this(null, null, null, kind)
    @JvmField var b: android.net.Uri? = null
    @JvmField var c: String? = null
    @JvmField var d: android.os.Bundle? = null
    companion object {
        /** Also navigation-compose's NavHost transition: the enter and exit made in the scope, as one content transform. */
        @JvmStatic
        fun g(host: c_2, scope: AnimatedContentTransitionScope<*>, enter: (AnimatedContentTransitionScope<*>) -> Any?, exit: (AnimatedContentTransitionScope<*>) -> Any?) =
            androidx.compose.animation.ContentTransform(enter(scope) as androidx.compose.animation.EnterTransition, exit(scope) as androidx.compose.animation.ExitTransition)
    }
}

abstract class h0_2(@JvmField val l: android.view.Window) {
    abstract fun o(menu: menu.MenuBuilder)
}
