// A shrunk dependency of a pool entry.
package deps
interface Dependency
