package ad.log.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

fun OverrideContext.isFinalNonEnum(): Boolean = modality == Modality.FINAL && kind != ClassKind.ENUM_CLASS
