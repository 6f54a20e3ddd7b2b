// Gson's Excluder under its shortened name; c is Excluder.DEFAULT.
package og

object h_2 {
    val c: com.google.gson.internal.Excluder = com.google.gson.internal.Excluder.DEFAULT
}
