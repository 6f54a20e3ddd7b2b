// AndroidX's view model CreationExtras under its shortened package.
package e4

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
