/*
 * Forwards member lookups to the scope returned by delegate, so a subclass only supplies delegate
 * and overrides the lookups it wants to change. Each override here passes its arguments through
 * unchanged and returns the delegate's result as is.
 */
package ad.log.core

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class DelegatingMemberScope : MemberScope {
    /**
     * Read again on each access, so a subclass may switch scopes; the delegate chain must not loop
     * back on itself, or unwrappedScope never returns.
     */
    abstract val delegate: MemberScope

    override fun IIlIiLilLlILLlILIlllILLILIliLillilI(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> {
        return delegate.IIlIiLilLlILLlILIlllILLILIliLillilI(name, location)
    }

    override fun IiiLLiLliiLiLIIilIiIIIlliILllLLIiLiL() = delegate.IiiLLiLliiLiLIIilIiIIIlliILllLLIiLiL()

    override fun IilLlllIllLIIIIiILLIlILlllilliLlLLIlLI() = delegate.IilLlllIllLIIIIiILLIlILlllilliLlLLIlLI()

    override fun LIIiIIlILiIIilIIiLlILIliLIilLiLIIili() = delegate.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili()

    override fun lllLliiIIIiLIiliiliilIiiLiiillLlLlLiI(name: Name, location: LookupLocation): Collection<PropertyDescriptor> {
        return delegate.lllLliiIIIiLIiliiliilIiiLiiillLlLlLiI(name, location)
    }

    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? {
        return delegate.getContributedClassifier(name, location)
    }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> {
        return delegate.getContributedDescriptors(kindFilter, nameFilter)
    }

    // Follows nested delegating scopes down to the innermost scope.
    val unwrappedScope: MemberScope get() {
        var m = delegate
        // Example: A delegates to B and B to a plain scope C, so the loop stops at C.
        while (m is DelegatingMemberScope) m = m.delegate
        return m
    }
}
