/*
 * Float constant whose text form appends .toFloat(), so 1.5 prints as 1.5.toFloat().
 */
package ad.log.core

class FloatLiteral(value: Float) : ValueAnimation<Float>(value) {
    override fun toString() = "$value.toFloat()"

    override fun getType(module: ModuleDescriptor) = module.builtIns.floatType
}
