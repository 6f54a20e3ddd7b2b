/*
 * Builds form text parts by passing name and value unchanged to createFormPart.
 */
package multipart

import app.network.createFormPart

object FormParts {
    fun textPart(name: String, value: String) = createFormPart(name, value)
}
