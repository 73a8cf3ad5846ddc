package ad.log.core

import nu.vellania.catalyst.base.consts.BaseParams

/** The user agreement and privacy policy pages. */
object AgreementLinks {
    val agreement: String get() = BaseParams.params.URL_AGREEMENT.orEmpty()
    val policy: String get() = BaseParams.params.URL_POLICY.orEmpty()
}
