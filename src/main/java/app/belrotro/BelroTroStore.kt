package app.belrotro

import android.content.Context
import java.io.File

class BelroTroStore(val application: Context, val cacheProvider: File)
