// kotlinx.serialization's ParametrizedSerializerCache (internal there): serializers by class and
// type arguments, computed once by the lookup. Mode 0 keys by a ClassValue, mode 1 by a map.
package internal;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;

public final class ParametrizedSerializerCache {
    private final Function2<KClass<?>, List<KType>, KSerializer<?>> lookup;
    private final ClassValue<ConcurrentHashMap<List<KType>, Optional<KSerializer<?>>>> classValue;
    private final ConcurrentHashMap<Class<?>, ConcurrentHashMap<List<KType>, Optional<KSerializer<?>>>> map =
            new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public ParametrizedSerializerCache(Object lookup, int mode) {
        this.lookup = (Function2<KClass<?>, List<KType>, KSerializer<?>>) lookup;
        this.classValue = mode != 0 ? null : new ClassValue<ConcurrentHashMap<List<KType>, Optional<KSerializer<?>>>>() {
            @Override
            protected ConcurrentHashMap<List<KType>, Optional<KSerializer<?>>> computeValue(Class<?> type) {
                return new ConcurrentHashMap<>();
            }
        };
    }

    public KSerializer<?> get(KClass<?> key, List<KType> types) {
        Class<?> type = JvmClassMappingKt.getJavaClass(key);
        ConcurrentHashMap<List<KType>, Optional<KSerializer<?>>> byTypes =
                classValue != null ? classValue.get(type) : map.computeIfAbsent(type, t -> new ConcurrentHashMap<>());
        // A lookup that throws is not cached here and its exception reaches the caller, whereas
        // kotlinx.serialization's cache catches it and keeps a failed Result.
        return byTypes.computeIfAbsent(types, t -> Optional.ofNullable(lookup.invoke(key, t))).orElse(null);
    }
}
