// A shrinker's merged class of static helpers. j0 is kotlin-reflect's
// DescriptorResolverUtils.getAnnotationParameterByName: the annotation class's constructor
// parameter of that name.
package com.bumptech.glide

import al.ClassDescriptor
import al.ValueParameterDescriptor
import yl.Name

object d_2 {
    @JvmStatic
    fun j0(name: Name, annotationClass: ClassDescriptor): ValueParameterDescriptor? =
        annotationClass.valueParameters.firstOrNull { it.name == name }
}
