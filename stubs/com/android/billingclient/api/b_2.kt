// A shrunk helper that R8 moved into this package: s(value) hands on the value it is given (the
// config ConfigLoader loaded).
package com.android.billingclient.api

object b_2 {
    @JvmStatic
    fun <T> s(value: T): T = value
}
