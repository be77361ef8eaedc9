/*
 * Names the attribution and deep link parameters worth keeping; one entry is a regular expression
 * covering deep_link_sub2 through deep_link_sub10.
 */
package tech.torravel.fitapps_analytics.deeplink

enum class DeepLinkKeys(val apiKey: String, private val isRegex: Boolean = false) {

    ADGROUP(apiKey = "adgroup"),
    CAMPAIGN(apiKey = "campaign"),
    MEDIA_SOURCE(apiKey = "media_source"),
    ADSET_ID(apiKey = "adset_id"),
    CAMPAIGN_ID(apiKey = "campaign_id"),
    ADGROUP_ID(apiKey = "adgroup_id"),
    CLICK_TIME(apiKey = "click_time"),
    AF_C_ID(apiKey = "af_c_id"),
    ADSET(apiKey = "adset"),
    AF_ADSET_ID(apiKey = "af_adset_id"),
    AF_AD(apiKey = "af_ad"),
    AF_AD_ID(apiKey = "af_ad_id"),
    AF_CHANNEL(apiKey = "af_channel"),
    AF_ADSET(apiKey = "af_adset"),
    AF_STATUS(apiKey = "af_status"),
    AD_ID(apiKey = "ad_id"),
    INSTALL_TIME(apiKey = "install_time"),
    FBP(apiKey = "fbp"),
    DEEP_LINK_VALUE(apiKey = "deep_link_value"),
    DEEP_LINK_SUB_1(apiKey = "deep_link_sub1"),
    DEEP_LINK_SUB_ANY(apiKey = "deep_link_sub([2-9]|10)", isRegex = true),
    TOKEN(apiKey = "token"),
    ;

    companion object {
        /**
         * Plain entries need an exact match, but the regex check uses unanchored containsMatchIn,
         * so any key containing a match, like "x_deep_link_sub10", counts. A new Regex is built on
         * every call.
         */
        fun isKnownKey(key: String): Boolean = values().any {
            if (it.isRegex) Regex(pattern = it.apiKey).containsMatchIn(key) else it.apiKey == key
        }
    }
}
