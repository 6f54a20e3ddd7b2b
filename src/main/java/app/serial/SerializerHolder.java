/*
 * Builds four shared serializer caches once, at class initialization. Two SerializerCache
 * instances wrap the primary and secondary SerializerLookup; two ParametrizedSerializerCache
 * instances wrap the primary and secondary ParametrizedSerializerLookup. CacheMode.enabled is read
 * once, so every cache gets the same mode. Changing that flag later has no effect on caches
 * already built.
 */
package app.serial;

import internal.CacheMode;
import internal.ParametrizedSerializerCache;
import internal.SerializerCache;

public abstract class SerializerHolder {

    public static final SerializerCache pairA;
    public static final SerializerCache pairB;
    public static final ParametrizedSerializerCache pairC;
    public static final ParametrizedSerializerCache pairD;

    static {
        SerializerLookup kindE = SerializerLookup.primary;
        // Enabled selects mode 0 and disabled selects mode 1. SerializerCache takes the mode
        // first, while ParametrizedSerializerCache takes it second.
        boolean enabled = CacheMode.enabled;
        SerializerCache r1 = enabled ? new SerializerCache(0, kindE) : new SerializerCache(1, kindE);
        pairA = r1;
        SerializerLookup kindF = SerializerLookup.secondary;
        SerializerCache r2 = enabled ? new SerializerCache(0, kindF) : new SerializerCache(1, kindF);
        pairB = r2;
        ParametrizedSerializerLookup kindE2 = ParametrizedSerializerLookup.primary;
        ParametrizedSerializerCache s1 = enabled ? new ParametrizedSerializerCache(kindE2, 0) : new ParametrizedSerializerCache(kindE2, 1);
        pairC = s1;
        ParametrizedSerializerLookup kindF2 = ParametrizedSerializerLookup.secondary;
        ParametrizedSerializerCache s2 = enabled ? new ParametrizedSerializerCache(kindF2, 0) : new ParametrizedSerializerCache(kindF2, 1);
        pairD = s2;
    }

}
