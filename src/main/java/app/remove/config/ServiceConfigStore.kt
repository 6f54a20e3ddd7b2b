/*
 * Takes a fresh copy of the available service list on each call; the loader's value must be a
 * ServicesConfig or the cast throws.
 */
package app.remove.config

import app.remove.subscription.ConfigLoader
import ixvelio.app.remove.data.ServicesConfig

/** The services the remote config makes available (SERVICES_CONFIG), read at each call. */
object ServiceConfigStore {
    class Config(val services: List<String>)

    fun config() = Config((ConfigLoader.servicesConfig() as ServicesConfig).availableServices.toList())
}
