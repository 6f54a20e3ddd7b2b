// AndroidX's view model CreationExtras under its shortened package.
package e4

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
