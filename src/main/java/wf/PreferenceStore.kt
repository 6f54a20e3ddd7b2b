/*
 * Forwards to PrefsHelper, so both return the same "prefs" file.
 */
package wf

object PreferenceStore {
    fun instance() = store.PrefsHelper.preferences()
}
