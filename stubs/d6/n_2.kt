// Stands for navigation's NavBackStackEntry (navigation-runtime is not served): its arguments.
package d6

interface n_2 {
    fun a(): android.os.Bundle?
}
