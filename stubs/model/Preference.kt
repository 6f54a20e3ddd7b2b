// WorkManager's Preference row under a shrunk name.
package model
class Preference(val key: String, val value: Long)
