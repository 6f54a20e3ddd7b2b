// Stands for Material Components' TabLayout.Tab: g is the tab's view. A stand-in, because the real
// Tab's own member g would hide an extension of that name.
package yc

import android.view.ViewGroup

class f_2(@JvmField val g: ViewGroup)
