package ad.log.core

/** The agreement and policy pages of the channel that hosts them on the app's backend (setting "backend.host"). */
object AgreementUrls {
    val userAgreementUrl: String
        get() = HostConfig.getHost() + "agreement/user"

    val privacyPolicyUrl: String
        get() = HostConfig.getHost() + "agreement/privacy"
}
