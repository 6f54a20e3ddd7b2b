/*
 * Holds the application context and a cache directory, and BelroTroStore names it too.
 */
package app.belrotro

import android.content.Context
import java.io.File

/** The super-erase screens' result store. */
class BelroTroNavigation(val application: Context, val cacheProvider: File)

typealias BelroTroStore = BelroTroNavigation
