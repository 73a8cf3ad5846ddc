package nu.vellania.catalyst.base.ext

import java.lang.reflect.ParameterizedType

/** The class of the type argument at [index] that [base] was given somewhere above [obj]'s class. */
@Suppress("UNCHECKED_CAST")
fun <VM> getTypeArgument(obj: Any, base: Class<*>, index: Int): Class<VM> {
    var cls: Class<*> = obj.javaClass
    while (true) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType && type.rawType == base) {
            return type.actualTypeArguments[index] as Class<VM>
        }
        cls = cls.superclass ?: throw IllegalStateException("no type argument for $base")
    }
}
