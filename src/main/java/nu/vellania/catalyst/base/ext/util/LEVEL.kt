package nu.vellania.catalyst.base.ext.util

/** Log levels. */
enum class LEVEL(val tag: String) {
    V("V"), D("D"), I("I"), W("W"), E("E")
}
