// A shrunk callback lambda of an RPC client.
package app.remove.lambda
fun interface DispatchLambda { fun invoke(result: Any?) }
