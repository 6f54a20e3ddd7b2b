// A shrunk key-value store.
package store
class ObjectStore : HashMap<Any, Any>()
