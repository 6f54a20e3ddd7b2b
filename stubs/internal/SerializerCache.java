// kotlinx.serialization's SerializerCache (internal there): serializers by class, computed once by
// the lookup. Mode 0 keeps them in a ClassValue, mode 1 in a ConcurrentHashMap.
package internal;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public final class SerializerCache {
    private final Function1<KClass<?>, KSerializer<?>> lookup;
    private final ClassValue<Optional<KSerializer<?>>> classValue;
    private final ConcurrentHashMap<Class<?>, Optional<KSerializer<?>>> map = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public SerializerCache(int mode, Object lookup) {
        this.lookup = (Function1<KClass<?>, KSerializer<?>>) lookup;
        // Any mode other than 0 leaves classValue null, so the map is used; kotlinx.serialization
        // picks its cache by whether java.lang.ClassValue exists, not by an argument.
        this.classValue = mode != 0 ? null : new ClassValue<Optional<KSerializer<?>>>() {
            @Override
            protected Optional<KSerializer<?>> computeValue(Class<?> type) {
                return compute(type);
            }
        };
    }

    private Optional<KSerializer<?>> compute(Class<?> type) {
        return Optional.ofNullable(lookup.invoke(JvmClassMappingKt.getKotlinClass(type)));
    }

    public KSerializer<?> get(KClass<?> key) {
        Class<?> type = JvmClassMappingKt.getJavaClass(key);
        return (classValue != null ? classValue.get(type) : map.computeIfAbsent(type, this::compute)).orElse(null);
    }
}
