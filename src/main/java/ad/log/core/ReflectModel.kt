@file:Suppress("unused")

package ad.log.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.name.Name

// The type model that the kotlin-reflect copies in this package build on. Where kotlin-reflect
// has the same type with the same members, the name stands for it; the rest is written here with
// the members those copies use.

typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
typealias ClassifierDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias CallableDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
typealias PropertyDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
typealias Annotations = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
typealias JavaTypeParameter = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
typealias NameResolver = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver

/** Something that carries annotations read from a Java element. */
interface Annotated {
    val annotations: List<AnnotationDescriptor2>
    fun findAnnotation(fqName: FqName): AnnotationDescriptor2?
    val isDeprecated: Boolean
}

interface AnnotationDescriptor {
    fun getAnnotationClassId(): ClassId
}

typealias AnnotationDescriptor2 = AnnotationDescriptor

interface AnnotationContainer

interface ValueArgument {
    val value: Any?
}

/** An argument of an annotation, under its parameter name. */
abstract class AnnotationArgument(val name: Name?) {
    constructor(container: AnnotationContainer?, name: Name?) : this(name)

    companion object {
        fun create(value: Any, name: Name?): AnnotationArgument = when (value) {
            is Annotation -> AnnotationWrapper(null, value as java.lang.annotation.Annotation)
            is Array<*> -> ArrayValue(name, value)
            else -> LiteralArgument(name, value)
        }
    }
}

class LiteralArgument(name: Name?, override val value: Any) : AnnotationArgument(name), ValueArgument

fun Array<Annotation>.create(): List<AnnotationDescriptor2> =
    map { AnnotationWrapper(null, it as java.lang.annotation.Annotation) }

fun Array<Annotation>.findAnnotation(fqName: FqName): AnnotationDescriptor2? =
    firstOrNull { AnnotationClassId(it as java.lang.annotation.Annotation).asSingleFqName() == fqName }
        ?.let { AnnotationWrapper(null, it as java.lang.annotation.Annotation) }

fun AnnotationClassId(annotation: java.lang.annotation.Annotation): ClassId = annotation.annotationType().classId

private val Class<*>.classId: ClassId
    get() = declaringClass?.classId?.createNestedClassId(Name.identifier(simpleName))
        ?: ClassId.topLevel(FqName(name))

/** A JVM member: name and descriptor of a method or a field. */
sealed class JvmMemberSignature(val name: String, val desc: String) {
    class Method(name: String, desc: String) : JvmMemberSignature(name, desc)
    class Field(name: String, desc: String) : JvmMemberSignature(name, desc)
}

interface HasTypeElement

interface TypeBase

interface SubstitutedType : TypeBase

/** A type as the copies see it: the classifier it names. */
interface KotlinType {
    val declarationDescriptor: ClassifierDescriptor?
}

abstract class TypeSubstitution {
    abstract operator fun get(key: KotlinType): TypeProjection?
}

abstract class KotlinTypeRefiner {
    abstract fun refineType(type: KotlinType): KotlinType
}

interface KotlinBuiltIns {
    val floatType: KotlinType
    val shortType: KotlinType
    val nullableAnyType: KotlinType
}

interface ModuleDescriptor {
    val builtIns: KotlinBuiltIns
}

/** A constant value of an annotation argument; its type comes from the module's built-ins. */
abstract class ValueAnimation<T>(val value: T) {
    abstract fun getType(module: ModuleDescriptor): KotlinType
}

typealias BaseValueAnimation<T> = ValueAnimation<T>

interface DeclarationDescriptor

interface DeclarationDescriptorNonRoot : DeclarationDescriptor {
    fun getVisibility(): DescriptorVisibility
}

abstract class Visibility(val name: String, val isPublicAPI: Boolean)

abstract class DescriptorVisibility {
    abstract val delegate: Visibility
}

object VisibilityMapper {
    private val mapped = HashMap<Visibility, DescriptorVisibility>()

    @Synchronized
    fun toDescriptorVisibility(visibility: Visibility): DescriptorVisibility =
        mapped.getOrPut(visibility) {
            object : DescriptorVisibility() {
                override val delegate = visibility
            }
        }
}

/** A metadata version: major.minor.patch, -1 where missing. */
open class MetadataVersion(vararg numbers: Int) {
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    val patch: Int = numbers.getOrElse(2) { -1 }

    open fun isCompatible(): Boolean = major >= 0

    /** Same major and no newer minor; before 1.0 the minors must be equal. */
    fun isCompatibleWith(ours: MetadataVersion): Boolean =
        if (major == 0) ours.major == 0 && minor == ours.minor
        else major == ours.major && minor <= ours.minor
}

object DeclarationChecker {
    /** An expression's type must name a classifier. */
    fun checkExpressionType(type: KotlinType): Boolean = type.declarationDescriptor != null
}

fun PropertyDescriptor.isJavaField(): Boolean = getter == null

fun ClassDescriptor.isInlineClass(): Boolean = isInline || isValue

interface OverrideContext {
    val modality: Modality
    val kind: ClassKind
}

interface PropertyAccessorHolder

interface TypeMapping

interface QualifierInfo

class ServiceKey<T>(val name: String) {
    override fun toString() = name
}

interface ElementSource<E>

interface TypeConstructor

interface UnderlyingType

interface InlineClassType : UnderlyingType

/** What the inline-class unwrapping asks of the type system. */
interface TypeContext {
    fun typeConstructor(type: UnderlyingType): TypeConstructor
    fun getClassDescriptor(constructor: TypeConstructor): ClassDescriptor?
    fun getInlineClassUnderlyingType(inlineClass: ClassDescriptor): UnderlyingType
    fun isInlineClass(constructor: TypeConstructor): Boolean
    fun getSubstitutedType(type: UnderlyingType): UnderlyingType?
    fun isNullable(type: UnderlyingType): Boolean
    fun hasNullableAnnotation(type: UnderlyingType): Boolean
    fun makeNullable(type: UnderlyingType): UnderlyingType
    fun isNamedInlineClass(type: InlineClassType): Boolean
}
