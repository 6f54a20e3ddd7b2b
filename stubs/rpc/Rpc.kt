// A shrunk RPC client, its callback adapter and request builder.
package rpc
interface ApiClient
class CallbackAdapter(val callback: app.remove.lambda.DispatchLambda, val executor: Any?)
class RequestBuilder(callback: CallbackAdapter, params: Any?, api: ApiClient) {
    @JvmField val request: Any = listOf(callback, params, api)
}
