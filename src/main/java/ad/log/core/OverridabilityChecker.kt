package ad.log.core

import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition

class OverridabilityChecker : ExternalOverridabilityCondition {
    override fun isOverridable(
        superDescriptor: CallableDescriptor,
        subDescriptor: CallableDescriptor,
        subClassDescriptor: ClassDescriptor?
    ): ExternalOverridabilityCondition.Result {
        return if (subDescriptor is PropertyDescriptor && superDescriptor is PropertyDescriptor) {
            if (subDescriptor.name != superDescriptor.name) {
                ExternalOverridabilityCondition.Result.UNKNOWN
            } else {
                when {
                    subDescriptor.isJavaField() && superDescriptor.isJavaField() -> {
                        ExternalOverridabilityCondition.Result.OVERRIDABLE
                    }
                    subDescriptor.isJavaField() || superDescriptor.isJavaField() -> {
                        ExternalOverridabilityCondition.Result.INCOMPATIBLE
                    }
                    else -> ExternalOverridabilityCondition.Result.UNKNOWN
                }
            }
        } else {
            ExternalOverridabilityCondition.Result.UNKNOWN
        }
    }

    override fun getContract(): ExternalOverridabilityCondition.Contract {
        return ExternalOverridabilityCondition.Contract.BOTH
    }
}
