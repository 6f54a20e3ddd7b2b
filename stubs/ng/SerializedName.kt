// Gson's com.google.gson.annotations.SerializedName under the shortened names the tree uses, so
// that Gson reads the JSON keys these annotations give.
package ng

typealias SerializedName = com.google.gson.annotations.SerializedName

typealias b_2 = com.google.gson.annotations.SerializedName
