// The AdColony SDK's log builder helpers (not served), under the names the tree uses.
package textutil

import app.dispatch.DispatchHolder

object BuilderText {
    @JvmStatic fun concat(a: String, b: String) = a + b
    @JvmStatic fun joinPath(dir: String, name: String) = java.io.File(dir, name).path
    @JvmStatic fun log(text: String, level: Int, code: Int, severe: Boolean) = com.bumptech.glide.e_2.m().log(text, level, code, severe)
    @JvmStatic fun newMessage(type: Int, text: String) = DispatchHolder(type).apply { appendText(text) }
    @JvmStatic fun newLog(type: Int, text: String) = newMessage(type, text)
    @JvmStatic fun logMessageWith(type: Int, text: String, value: String) = newMessage(type, text + value)
}
