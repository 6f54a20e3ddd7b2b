// A shrunk owner wrapper.
package wrapper
class OwnerWrapper(val owner: Any)
