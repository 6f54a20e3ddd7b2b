/*
 * Declares the reading side of a codec: a descriptor of the serial shape, plus decoding from a
 * Decoder.
 */
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface Deserializer {
    SerialDescriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
