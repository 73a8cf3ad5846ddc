package ad.log.core

class MetadataVersion2(versionArray: IntArray, @JvmField val strict: Boolean) : MetadataVersion(*versionArray) {

    constructor(vararg numbers: Int): this(numbers, false)

    override fun isCompatible(): Boolean {
        if (major == 1 && minor == 0) {
            // Version 1.0 is never treated as compatible
            return false
        }

        return if (strict) {
            isCompatibleWith(INSTANCE_VERSION)
        } else {
            major == INSTANCE_VERSION.major && minor <= INSTANCE_VERSION.minor + 1
        }
    }

    companion object {
        @JvmField
        val INSTANCE_VERSION: MetadataVersion2 = MetadataVersion2(1, 5, 1)

        init {
            // Builds an empty version whose result is not kept
            MetadataVersion2()
        }
    }
}
