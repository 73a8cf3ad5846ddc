package nu.vellania.catalyst.base.ext.util

enum class LEVEL { V, D, I, W, E }
