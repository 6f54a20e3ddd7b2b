// kotlinx.serialization's AbstractPolymorphicSerializer under the name the tree extends. Its
// constructor is internal to Kotlin, so the hand-on is a Java subclass.
package internal;

import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

public abstract class PolymorphicSerializerBase extends AbstractPolymorphicSerializer<Object> {
}
