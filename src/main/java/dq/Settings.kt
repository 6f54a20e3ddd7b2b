package dq

/** The settings the image picker's view model is given; nothing is read from them yet. */
class Settings
