package ad.log.core

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotatedImpl

class PropertyDescriptorImpl(
    annotations: Annotations,
    val correspondingProperty: PropertyDescriptor
): AnnotatedImpl(annotations), PropertyAccessorHolder {
}
