// A shrunk helper that R8 moved into this package: s(value) hands on the value it is given (the
// config ConfigLoader loaded); m(id) makes the service item of a service id (the all-services sheet).
package com.android.billingclient.api

import ixvelio.app.remove.data.HomeService

object b_2 {
    @JvmStatic
    fun <T> s(value: T): T = value

    @JvmStatic
    fun m(id: String) = HomeService.ServiceItem(id)
}
