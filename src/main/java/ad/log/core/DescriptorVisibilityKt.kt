/*
 * Adds an extension that converts a Visibility by delegating to VisibilityMapper.
 */
package ad.log.core

fun Visibility.toDescriptorVisibility(): DescriptorVisibility = VisibilityMapper.toDescriptorVisibility(this)
