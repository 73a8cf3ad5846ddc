/*
 * Checks a KotlinType by returning DeclarationChecker.checkExpressionType's result.
 */
package ad.log.core

fun checkType(type: KotlinType): Boolean = DeclarationChecker.checkExpressionType(type)
