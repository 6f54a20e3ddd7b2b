/*
 * Binds a fixed BannerState to a callback so it can run with no arguments.
 */
package app.dradelin

import sp.BannerState

class ParameterizedAction(private val kind: Int, private val action: (BannerState) -> Unit, private val argument: BannerState) {
    operator fun invoke() {
        action(argument)
    }

}
