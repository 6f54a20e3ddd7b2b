package app.serial;

import encoding.Encoder;

/**
 * Adds writing to reading, so one object handles both directions.
 */
public interface Codec extends Deserializer {
    void serialize(Encoder encoder, Object value);
}
