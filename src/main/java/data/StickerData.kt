package data

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem

/** The sticker menu's tabs. */
class StickerData(val tabs: List<StickerTab>)

/** The stickers that come with the app, after an empty recent tab. */
val defaultStickerData = StickerData(
    listOf(
        StickerTab("Recent", R.drawable.ic_sticker_heart, null, emptyList(), true),
        StickerTab("Shapes", R.drawable.ic_sticker_star, null, listOf(
            StickerItem("heart", R.drawable.ic_sticker_heart), StickerItem("star", R.drawable.ic_sticker_star), StickerItem("leaf", R.drawable.ic_sticker_leaf),
        )),
    )
)

