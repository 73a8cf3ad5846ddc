package ad.log.core

class ArrayValue(name: DescriptorName?, private val values: Array<out Any?>) : AnnotationArgument(name), ValueArgument {

    override val value get() = values.map { create(it!!, null) }
}
