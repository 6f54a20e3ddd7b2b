/*
 * Serializes values through a base class known only at runtime, exposing that class and an empty
 * module list. The descriptor is built lazily by a dispatching lambda that receives this instance.
 */
package app.serial;

import internal.PolymorphicSerializerBase;
import kotlin.reflect.KClass;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import factory.LazyFactory;
import functions.DispatchingLambda;
import kotlinx.serialization.descriptors.SerialDescriptor;
import premium.PremiumComposables;

public final class PolymorphicSerializer extends PolymorphicSerializerBase {
    
    public final KClass baseClass;
    public final EmptyList module;
    public final Lazy descriptorLazy;


    public PolymorphicSerializer(KClass baseClass) {
        super();
        PremiumComposables.checkParameterNotNull(baseClass, "baseClass");
        this.baseClass = baseClass;
        this.module = EmptyList.INSTANCE;
        // PUBLICATION mode lets several threads run the initializer at once. The first published
        // value wins, and every later getValue call returns that value.
        this.descriptorLazy = LazyFactory.of(LazyThreadSafetyMode.PUBLICATION, new DispatchingLambda(this, 23));
             }

             
    @Override
    public final KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The first call forces the lazy initializer; later calls return the stored descriptor.
        return (SerialDescriptor)this.descriptorLazy.getValue();
    }

    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
