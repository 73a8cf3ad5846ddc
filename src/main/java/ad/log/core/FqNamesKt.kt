/*
 * Reduces a qualified name to the part after its last separator.
 */
package ad.log.core

/**
 * If the separator is absent, lastIndexOf gives -1, so the whole name is returned.
 */
fun simpleNameOf(fqName: String): String =
    fqName.substring(startIndex = fqName.lastIndexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())) + 1)
