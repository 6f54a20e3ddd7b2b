// activity's ActivityResultCallback under a shrunk name.
package androidx.activity.result
fun interface a_2 { fun a(result: Any?) }
