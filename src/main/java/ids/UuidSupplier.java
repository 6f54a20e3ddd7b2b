/*
 * A stateless singleton function object that returns UUID.randomUUID() wherever a () -> UUID is
 * expected. The private constructor leaves INSTANCE as the only instance.
 */
package ids;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * Gives a new random (version 4) UUID on every call.
 */
public final class UuidSupplier implements Function0<UUID> {
    public static final UuidSupplier INSTANCE = new UuidSupplier();

    private UuidSupplier() {
    }

    @Override
    public UUID invoke() {
        return UUID.randomUUID();
    }
}
