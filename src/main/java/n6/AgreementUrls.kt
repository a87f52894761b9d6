/*
 * Each function reads its setting on every call, so a changed value shows on the next call.
 */
package n6

import storage.RemoteConfig

/**
 * Addresses of the user agreement, privacy policy and contact pages, from the settings.
 */
object AgreementUrls {
    fun userAgreementUrl(): String = RemoteConfig.get().getString("agreement_url")

    fun privacyPolicyUrl(): String = RemoteConfig.get().getString("privacy_url")

    fun contactUrl(): String = RemoteConfig.get().getString("contact_url")
}
