package ids;

import java.util.UUID;

import functions.ZeroArgFunction;

/**
 * Gives a new random (version 4) UUID on every call.
 */
public final class UuidSupplier implements ZeroArgFunction {
    public static final UuidSupplier INSTANCE = new UuidSupplier();

    private UuidSupplier() {
    }

    @Override
    public UUID invoke() {
        return UUID.randomUUID();
    }
}
