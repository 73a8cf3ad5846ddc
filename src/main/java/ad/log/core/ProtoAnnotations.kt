/*
 * Holds the protobuf extension descriptors from Kotlin's internal metadata library for each kind
 * of declaration, together with the registry used to parse them. The kinds covered are class,
 * constructor, function, property and its getter and setter, enum entry, value parameter, type and
 * type parameter. All values are fixed at construction and exposed as read-only properties, and
 * the class does no parsing itself. Being open, it can be subclassed to supply one fixed set of
 * extensions.
 */
package ad.log.core

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/**
 * In protobuf, extensions are only decoded when parsing uses a registry that contains them, so
 * extensionRegistry must hold the descriptors passed here.
 */
internal open class ProtoAnnotations(
    val extensionRegistry: ExtensionRegistryLite,
    packageFqName: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Int>,
    constructorAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>>,
    classAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>>,
    functionAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>>,
    propertyAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    propertyGetterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    propertySetterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    enumEntryAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>>,
    compileTimeValues: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value>,
    parameterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>>,
    typeAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>>,
    typeParameterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>>
) {
    /**
     * Each property copies its constructor parameter unchanged, so the extensions exposed are
     * exactly those given at construction.
     */
    val constructorAnnotations = constructorAnnotations
    val classAnnotations = classAnnotations
    val functionAnnotations = functionAnnotations
    val propertyAnnotations = propertyAnnotations
    /**
     * The getter and setter extensions are attached to ProtoBuf.Property, like
     * propertyAnnotations, so accessor annotations are read from the property message but stored
     * under separate extensions.
     */
    val propertyGetterAnnotations = propertyGetterAnnotations
    val propertySetterAnnotations = propertySetterAnnotations
    val enumEntryAnnotations = enumEntryAnnotations
    /**
     * Unlike the other extensions, this one yields a single Argument.Value per property rather
     * than a list of annotations.
     */
    val compileTimeValues = compileTimeValues
    val parameterAnnotations = parameterAnnotations
    val typeAnnotations = typeAnnotations
    val typeParameterAnnotations = typeParameterAnnotations
}
