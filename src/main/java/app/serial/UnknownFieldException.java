/*
 * Reports a field index the decoder does not recognize, building the message from that index.
 */
package app.serial;

import premium.PremiumComposables;
import util.HashCombiner;

public class UnknownFieldException extends SerializationException {

    public UnknownFieldException(int index) {
        // Passes mode 0, so the message null check below is skipped on this path.
        this(HashCombiner.concat("An unknown field for index ", index), 0);
    }

    public UnknownFieldException(String message, int mode) {
        super(message);
        // Only mode 1 checks the message for null; every other mode accepts it unchecked.
        if (mode == 1) {
            PremiumComposables.checkParameterNotNull(message, "message");
        }
    }
}
