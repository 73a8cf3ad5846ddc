/*
 * A member declaration descriptor that exposes visibility, Kotlin modality, and the expect, actual
 * and external flags.
 */
package ad.log.core;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface MemberDescriptor extends DeclarationDescriptorNonRoot, DeclarationDescriptor {
    boolean isActual();

    @Override
    DescriptorVisibility getVisibility();
    boolean isExpect();
    Modality getModality();
    boolean isExternal();
}
