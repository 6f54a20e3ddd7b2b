// Stands for Play services' app set ID info (not served): the ID and its scope.
package com.google.android.gms.appset

class AppSetIdInfo(private val id: String, private val scope: Int) {
    fun getId() = id
    fun getScope() = scope
}
