/*
 * Sets up a package fragment provider that reads serialized Kotlin package metadata through the
 * kotlin-reflect internal deserializer. The constructor builds a ClassDataFinder over this
 * provider and a ClassAnnotationLoader tied to RiskChecker. It then combines them with the
 * passed-in storage, module, type-checking and SAM parts into one DeserializationComponents
 * object. IiiLLiLliiLiLIIilIiIIIlliILllLLIiLiL later turns a package name into a
 * BuiltInsPackageFragment, but only when a stream for that name exists.
 */
package ad.log.core

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider

class ClassFilePackageProvider(
    storageManager: StorageManager,
    finder: ClassFinder,
    moduleDescriptor: ModuleDescriptor,
    notFoundClasses: NotFoundClasses,
    additionalClassPartsProvider: AdditionalClassPartsProvider,
    platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
    deserializationConfiguration: DeserializationConfiguration,
    kotlinTypeChecker: KotlinTypeChecker,
    samConversionResolver: SamConversionResolver
) : AbstractDeserializedPackageFragmentProvider(storageManager, finder, moduleDescriptor) {

    /**
     * Kotlin runs this block after the superclass constructor, so the `this` handed to
     * ClassDataFinder and DeserializationComponents is an already constructed provider.
     */
    init {
        val classDataFinder = ClassDataFinder(
            this
        )
        // RiskChecker is passed here, and its extensionRegistry is passed to
        // DeserializationComponents below, so annotation loading and the other metadata reading
        // share that object.
        val annotationAndConstantLoader = ClassAnnotationLoader(
            moduleDescriptor,
            notFoundClasses,
            RiskChecker
        )
        // sets the deserialization components of the provider
        LLILlILlLiLILlLllLIlLIlllIILiLIiIlIILLLII(
            DeserializationComponents(
                storageManager,
                moduleDescriptor,
                deserializationConfiguration,
                classDataFinder,
                annotationAndConstantLoader,
                this,
                ClassifierTypeSettings.Default,
                ErrorReporter.DO_NOTHING,
                LookupTracker.DoNothing,
                FlexibleTypeDeserializer.ThrowException,
                listOf(
                    ClassDescriptorFactory(
                        storageManager,
                        moduleDescriptor
                    ), JvmBuiltInClassDescriptorFactory(
                        storageManager,
                        moduleDescriptor
                    )
                ),
                notFoundClasses,
                ContractDeserializer.DEFAULT,
                additionalClassPartsProvider,
                platformDependentDeclarationFilter,
                RiskChecker.extensionRegistry,
                kotlinTypeChecker,
                samConversionResolver
            )
        )

    }

    /**
     * Returns null when findStream yields nothing, so callers get no fragment for that package.
     * Otherwise the stream is wrapped, together with the values of two accessors on this provider,
     * into a new BuiltInsPackageFragment on each call.
     */
    override fun IiiLLiLliiLiLIIilIiIIIlliILllLLIiLiL(fqName: FqName): DeserializedPackageFragment? {
        val stream = lIlllliIILIIlLILiLiIlLlIIiLilliliLllL().findStream(fqName) ?: return null

        return BuiltInsPackageFragment.create(
            fqName,
            llILlIiIlIlLIlIlIlLiLIIlIllLiIiiiiL(),
            lllilLlILllllILLilLLilILlLLIILiLLlL(),
            stream,
            false
        )
    }
}
