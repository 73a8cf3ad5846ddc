package ad.log.core

class ClassifierType(
    val classifierDescriptor: ClassifierDescriptor,
    val arguments: List<TypeProjection>,
    val innerType: ClassifierType?
)
