/*
 * Returns the application context of the running IxveLioApplication instance.
 */
package wf

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

object AppContext {
    fun get(): Context = IxveLioApplication.instance().applicationContext
}
