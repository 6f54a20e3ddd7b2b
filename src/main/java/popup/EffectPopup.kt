package popup

/** A popup with nothing to show; it leaves the queue as soon as it is reached. */
object EffectPopup
