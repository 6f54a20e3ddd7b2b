/*
 * Adds the writing side to the deserializer contract, so one object can both encode and decode.
 */
package app.serial;

import kotlinx.serialization.encoding.Encoder;

public interface Codec extends Deserializer {
    void serialize(Encoder encoder, Object value);
}
