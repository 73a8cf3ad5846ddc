// Stand-in for UltimateBarX's UltimateBarXManager (com.zackratos.ultimatebarx, not on Maven Central): the shared instance.
package com.zackratos.ultimatebarx.ultimatebarx

class UltimateBarXManager private constructor() {
    companion object {
        private val shared by lazy { UltimateBarXManager() }

        fun getInstance(): UltimateBarXManager = shared
    }
}
