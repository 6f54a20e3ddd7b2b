// A shrunk connection.
package connection
interface Connection
