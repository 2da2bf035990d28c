/*
 * Produces base URLs for the app's backends and web front end in one of three deployments, picked
 * by azureType, which defaults to the stored preference. Each URL property is recomputed on every
 * read by switchUrl: it first picks the deployment's string, then applies the DomainReplaceType
 * rewrite. isCom and isCNTimeZone are fixed when the object is built, so a later change to the
 * device time zone only takes effect in a new instance.
 */
package com.bramelor.tube

import java.util.TimeZone

import timber.log.Timber

class ApolloUrl constructor(
    private val azureType: String = TubeApp.preferencesHelper.azureLocation,
    private val domainReplaceType: DomainReplaceType = DomainReplaceType.NONE
) {

    val comMainUrl = "https://apollo.hrcloud.example/"

    private val isCom = (azureType == "type_azure_com")
    /**
     * Both tests must pass: a zone whose short name is GMT+08:00 but whose id is not Asia/Shanghai
     * counts as outside China.
     */
    private val isCNTimeZone = TimeZone.getDefault().let { it.getDisplayName(false, TimeZone.SHORT) == "GMT+08:00" && it.id == "Asia/Shanghai" }

    /**
     * fidoUrl and bffUrl do not go through switchUrl, so neither the deployment nor the domain
     * rewrite changes them.
     */
    val fidoUrl = "https://asiaauth.hrcloud.example/api/FidoGateway/"
    val bffUrl = "https://tube.hrcloud.example/backend/platform-bff/api/"

    /**
     * Returns a bare domain suffix rather than a URL; under a China rewrite, GLOBAL_DOMAIN itself
     * is replaced, e.g. CnProxy yields CN_PROXY_DOMAIN.
     */
    val domain: String get() = switchUrl(
        GLOBAL_DOMAIN,
        CN_DOMAIN,
        ".partner.example"
    )

    val authUrl: String get() = switchUrl(
        "https://asiaauth.hrcloud.example/",
        "https://chinaauth.hrcloud-cn.example/",
        "https://auth.partner.example/"
    )

    val dashboardUrl: String get() = switchUrl(
        "https://dashboard-be.hrcloud.example/api/",
        "https://dashboard-be.hrcloud-cn.example/api/",
        "https://dashboard-be.partner.example/api/"
    )

    val frontendUrl: String get() = switchUrl(
        "https://hrm.hrcloud.example/",
        "https://hrm.hrcloud-cn.example/",
        "https://ehr.partner.example/"
    )

    val pyUrl: String get() = switchUrl(
        "https://py-be.hrcloud.example/api/",
        "https://py-be.hrcloud-cn.example/api/",
        "https://py-be.partner.example/api/"
    )

    val portalUrl: String get() = switchUrl(
        "https://common-be.hrcloud.example/api/",
        "https://common-be.hrcloud-cn.example/api/",
        "https://common-be.partner.example/api/"
    )

    val ptUrl: String get() = switchUrl(
        "https://pt-be.hrcloud.example/api/",
        "https://pt-be.hrcloud-cn.example/api/",
        "https://pt-be.partner.example/api/"
    )

    val apolloUrl: String get() = switchUrl(
        "https://linkup-be.hrcloud.example/api/",
        "https://linkup-be.hrcloud-cn.example/api/",
        "https://linkup-be.partner.example/api/"
    )

    private fun switchUrl(comUrl: String, cnUrl: String, pchomeUrl: String): String {
        // An unknown azureType falls back to the global URL, but isCom stays false for it, so no
        // rewrite below is applied.
        val url = when (azureType) {
            "type_azure_com" -> comUrl
            "type_azure_cn" -> cnUrl
            "type_azure_pchome" -> pchomeUrl
            else -> comUrl
        }
        val newUrl = when (domainReplaceType) {
            DomainReplaceType.CnProxy -> if (isCom && isCNTimeZone) {
                url.replace(GLOBAL_DOMAIN, CN_PROXY_DOMAIN)
            } else url
            DomainReplaceType.WebViewCnProxy -> if (isCom && isCNTimeZone) {
                url.replace(GLOBAL_DOMAIN, CN_DOMAIN)
            } else url
            DomainReplaceType.NONE -> url
        }

        Timber.d("azureType: %s, domainReplaceType: %s\nisCom: %s, isCNTimeZone: %s",
            azureType, domainReplaceType, isCom, isCNTimeZone)
        Timber.d("url: $newUrl")

        return newUrl
    }

    companion object {
        private const val CN_PROXY_DOMAIN = "-global.hrcloud-cn.example"
        /**
         * Every global URL above contains this suffix, which is what lets the plain string replace
         * in switchUrl work.
         */
        private const val GLOBAL_DOMAIN = ".hrcloud.example"
        private const val CN_DOMAIN = ".hrcloud-cn.example"
    }
}
