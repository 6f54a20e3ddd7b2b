package popup

/** A message with a link that the user may open. */
class DataPopup(
    val title: String,
    val message: String,
    val link: String,
)
