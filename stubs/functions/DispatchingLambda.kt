// A shrinker's merged () -> Any? class of kotlinx.serialization, the body picked by kind.
// Kind 23 is PolymorphicSerializer's descriptor: "type" (the class name) and "value" elements.
package functions

import app.serial.PolymorphicSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DispatchingLambda(private val target: Any?, private val kind: Int) : () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        val serializer = target as PolymorphicSerializer
        return buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL
                )
            )
        }
    }
}
