package nu.vellania.catalyst.base.suite

import nu.vellania.catalyst.base.suite.bean.SuiteInfo

/** Answer of the suite config request made by SuiteHelper.init. */
class InitCallback(private val block: (() -> Unit)?) : (List<SuiteInfo>?) -> Unit {
    override fun invoke(items: List<SuiteInfo>?) {
        block?.invoke()
    }
}
