/*
 * Builds Java annotation descriptors from real annotations read by reflection and checks that Java
 * Retention and Target values come back as Kotlin AnnotationRetention and AnnotationTarget enum
 * values. The resolver context wraps a module whose BuiltIns is given an empty list.
 */
package jl

import al.BuiltIns
import al.ModuleDescriptor
import app.serial.Serial
import d6.JavaResolverContext
import dm.EnumValue
import gl.JavaAnnotationImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class JavaAnnotationDescriptorTest {
    private val context = JavaResolverContext(ModuleDescriptor(BuiltIns(emptyList())))

    @Test
    fun retentionOfTheSerialMarkerIsRuntime() {
        val retention = JavaAnnotationImpl(Serial::class.java.getAnnotation(java.lang.annotation.Retention::class.java))
        val descriptor = JavaRetentionAnnotationDescriptor(retention, context)
        assertEquals(mapOf(JavaAnnotationNames.VALUE to EnumValue(AnnotationRetention.RUNTIME)), descriptor.getAllValueArguments())
        // kotlin.annotation.Retention does not resolve in this module, so the type presents itself
        // as unresolved.
        assertEquals("Unresolved annotation type: kotlin.annotation.Retention", descriptor.getType().presentation)
    }

    @Test
    fun targetOfJavaTargetIsAnnotationClass() {
        // java.lang.annotation.Target is itself marked @Target(ANNOTATION_TYPE), which maps to
        // ANNOTATION_CLASS.
        val target = JavaAnnotationImpl(java.lang.annotation.Target::class.java.getAnnotation(java.lang.annotation.Target::class.java))
        val value = JavaTargetAnnotationDescriptor(target, context).getAllValueArguments()[JavaAnnotationNames.VALUE]!!.value
        assertEquals(listOf(EnumValue(AnnotationTarget.ANNOTATION_CLASS)), value)
    }
}
