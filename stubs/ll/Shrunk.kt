// Shrunk names in ll: a_2 is kotlin-reflect's Java resolver components (b, the Kotlin class finder);
// f_2 is kotlinx.serialization's enum descriptor builder (kind 20): an object element per constant.
package ll

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class a_2(@JvmField val b: Any?)

class f_2(private val serializer: nn.c0_2, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        for (value in serializer.c) {
            builder.element(value.name, buildSerialDescriptor("${builder.serialName}.${value.name}", StructureKind.OBJECT))
        }
    }
}
