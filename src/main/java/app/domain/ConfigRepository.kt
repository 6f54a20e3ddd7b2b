package app.domain

import ixvelio.app.remove.data.DradeLinConfig

/** The remote config of the limited deal; without a remote value the deal is off. */
object ConfigRepository {
    @Volatile
    var config = DradeLinConfig(false, null, null, null, null, "")

    fun getDradeLinConfig(): DradeLinConfig = config
}
