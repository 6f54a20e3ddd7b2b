// A shrunk object factory (a pool's entry factory).
package factory
fun interface ObjectFactory { fun create(): Any }
