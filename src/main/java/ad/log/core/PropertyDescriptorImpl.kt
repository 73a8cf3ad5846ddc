package ad.log.core

class PropertyDescriptorImpl(
    annotations: Annotations,
    val correspondingProperty: PropertyDescriptor
): AnnotatedDescriptor(annotations), PropertyAccessorHolder {
}
