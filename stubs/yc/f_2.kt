// Stands for Material Components' TabLayout.Tab (material is not in the build): g is the tab's view.
package yc

import android.view.ViewGroup

class f_2(@JvmField val g: ViewGroup)
