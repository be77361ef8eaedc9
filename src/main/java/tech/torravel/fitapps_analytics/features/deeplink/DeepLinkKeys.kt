/*
 * Lists the click-event keys that are kept from a deep link: attribution fields, deep link value
 * and sub-params, and a custom token. matchesAnyKey tests a key against every entry, by exact
 * equality or, for entries flagged as regex, by a pattern match.
 */
package tech.torravel.fitapps_analytics.features.deeplink

enum class DeepLinkKeys(val apiKey: String, private val isRegex: Boolean = false) {

    // Appsflyer:

    ADGROUP("adgroup"),

    CAMPAIGN("campaign"),

    MEDIA_SOURCE("media_source"),

    ADSET_ID("adset_id"),

    CAMPAIGN_ID("campaign_id"),

    ADGROUP_ID("adgroup_id"),

    CLICK_TIME("click_time"),

    AF_C_ID("af_c_id"),

    ADSET("adset"),

    AF_ADSET_ID("af_adset_id"),

    AF_AD("af_ad"),

    AF_AD_ID("af_ad_id"),

    AF_CHANNEL("af_channel"),

    AF_ADSET("af_adset"),

    AF_STATUS("af_status"),

    AD_ID("ad_id"),

    INSTALL_TIME("install_time"),

    FBP("fbp"),

    // Deeplink:

    DEEP_LINK_VALUE("deep_link_value"),

    DEEP_LINK_SUB_1("deep_link_sub1"),

    DEEP_LINK_SUB_2("deep_link_sub2"),

    /**
     * Matches deep_link_sub3 through deep_link_sub10. deep_link_sub11 fails because the whole key
     * must match, and sub1 and sub2 are covered by their own entries.
     */
    DEEP_LINK_SUB_ANY("deep_link_sub([3-9]|10)", true),

    // Custom:

    TOKEN("token"),
    ;

    companion object {
        fun matchesAnyKey(key: String): Boolean {
            return entries.any { deepLinkKey ->
                if (deepLinkKey.isRegex) {
                    // The pattern is compiled again on every check, and matches must cover the
                    // whole key, not a part of it.
                    Regex(deepLinkKey.apiKey).matches(key)
                } else {
                    deepLinkKey.apiKey == key
                }
            }
        }
    }
}
