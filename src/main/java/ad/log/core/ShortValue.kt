/*
 * Wraps a Short constant and reports the module's built-in short type.
 */
package ad.log.core

class ShortValue(
    value: Short
) : BaseValueAnimation<Short>(value) {

    override fun toString(): String {
        // Only value is interpolated, so 5 gives the text "5.toShort()".
        return "$value.toShort()"
    }

    override fun getType(module: ModuleDescriptor) = module.builtIns.shortType
}
