// The AdColony SDK's reply helpers (not served), under the shrunk name the tree uses.
package helpers

import app.ads.tasks.AdJson
import app.ads.tasks.ConfigHolder

object HashCombiner {
    /** Sets key to value in result and sends reply as the answer to message. */
    @JvmStatic fun sendResult(result: AdJson, key: String, value: Boolean, message: ConfigHolder, reply: AdJson) {
        result.json.put(key, value)
        message.reply(reply).send()
    }

    @JvmStatic fun buildKey(text: String, value: Int) = text + value
}
