package app.render

/** The render type sheet; only its stability marker is read so far. */
class RenderTypeSheet {
    companion object {
        @JvmField
        val STABLE = 0
    }
}
