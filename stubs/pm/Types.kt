// kotlin-reflect's KotlinType, SimpleType and ErrorUtils (org.jetbrains.kotlin.types): a type named
// by its presentation; error types carry their message.
package pm

interface KotlinType

data class SimpleType(val presentation: String, val isError: Boolean = false) : KotlinType

object ErrorUtils {
    @JvmStatic
    fun createErrorType(debugMessage: String): SimpleType = SimpleType(debugMessage, true)
}
