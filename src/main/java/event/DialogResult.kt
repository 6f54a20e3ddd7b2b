package event

/** An answer a dialog gives back to the screen that showed it. */
abstract class DialogResult
