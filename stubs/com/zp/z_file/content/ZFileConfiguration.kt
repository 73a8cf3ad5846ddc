// Stand-in for ZFileManager's ZFileConfiguration (library not served); the builder's members carry the names the callers use.
package com.zp.z_file.content

class ZFileConfiguration {

    var boxStyle: Int = 0
    var sortordBy: Int = 0
    var maxLength: Int = 0
    /** Folder the file pages start in; empty for the storage root. */
    var filePath: String = ""
    /** FileProvider authority for opening files. */
    var authority: String = ""
    var resources: ZFileResources = ZFileResources()

    class Build {
        private val configuration = ZFileConfiguration()

        fun IIlIiLilLlILLlILIlllILLILIliLillilI(boxStyle: Int): Build = apply { configuration.boxStyle = boxStyle }

        fun lllilLlILllllILLilLLilILlLLIILiLLlL(sortordBy: Int): Build = apply { configuration.sortordBy = sortordBy }

        fun IilLlllIllLIIIIiILLIlILlllilliLlLLIlLI(maxLength: Int): Build = apply { configuration.maxLength = maxLength }

        fun lIlllliIILIIlLILiLiIlLlIIiLilliliLllL(filePath: String): Build = apply { configuration.filePath = filePath }

        fun LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(authority: String): Build = apply { configuration.authority = authority }

        /** Builds the configuration. */
        fun lllLliiIIIiLIiliiliilIiiLiiillLlLlLiI(): ZFileConfiguration = configuration
    }
}
