/*
 * Holds the state shared while deserializing one declaration from protobuf metadata: name
 * resolver, type and version-requirement tables, metadata version and container source. Each
 * context builds its own type deserializer, chained to the parent's, and a member deserializer
 * bound to itself. Nested declarations get contexts through childContext.
 */
package ad.log.core

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

internal class DeserializationContext(
    val components: DeserializationComponents,
    val nameResolver: NameResolver,
    val containingDeclaration: DeclarationDescriptor,
    val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    val metadataVersion: MetadataVersion,
    val containerSource: DeserializedContainerSource?,
    deserializer: TypeDeserializer?,
    typeParameters: List<ProtoBuf.TypeParameter>
) {
    /**
     * The debug name uses the container's presentable string, or a fixed placeholder when there is
     * no container source.
     */
    val typeDeserializer = TypeDeserializer(
        this,
        deserializer,
        typeParameters,
        "Deserializer for \"${containingDeclaration.name}\"",
        (containerSource?.presentableString ?: "[container not found]")
    )

    val memberDeserializer = MemberDeserializer(this)

    val storageManager: StorageManager get() = components.storageManager

    /**
     * A passed version-requirement table is used only if the passed metadata version passes
     * MetadataVersionUtils.isCompatible; otherwise the parent's table is kept, though the new
     * metadata version is still passed on.
     */
    fun childContext(
        descriptor: DeclarationDescriptor,
        typeParameterProtos: List<ProtoBuf.TypeParameter>,
        nameResolver: NameResolver = this.nameResolver,
        typeTable: TypeTable = this.typeTable,
        versionRequirementTable: VersionRequirementTable = this.versionRequirementTable,
        metadataVersion: MetadataVersion = this.metadataVersion
    ) = DeserializationContext(
        components,
        nameResolver,
        descriptor,
        typeTable,
        if (MetadataVersionUtils.isCompatible(metadataVersion)) versionRequirementTable else this.versionRequirementTable,
        metadataVersion,
        this.containerSource,
        this.typeDeserializer,
        typeParameterProtos
    )
}
