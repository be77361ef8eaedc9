/*
 * Wraps incoming deep link or attribution data in a DeepLinkStatus.Result held by the handler,
 * keeping only keys DeepLinkKeys recognizes.
 */
package tech.torravel.fitapps_analytics.deeplink

@Deprecated("")
class AppsflyerDeeplinkHandler {

    interface DeepLinkLoader {
        fun onDeepLinkLoaded(result: DeepLinkStatus.Result)
    }

    var deepLinkLoader: DeepLinkLoader? = null

    private var deepLinkResult: DeepLinkStatus.Result? = null

    /**
     * A null map gives null rawData and a null token; a token that is not a String throws on the
     * cast.
     */
    fun onDeepLinkData(data: Map<String, Any>?, fromAttribution: Boolean) {
        // Filter deep link data
        val filteredDeepLinkData = data?.filterKeys(DeepLinkKeys.Companion::isKnownKey)
        // Get token from data
        val token = data?.get(DeepLinkKeys.TOKEN.apiKey) as String?

        deepLinkResult = DeepLinkStatus.Result(
            rawData = filteredDeepLinkData,
            fromAttribution = fromAttribution,
            token = token,
        )

        // Only a loader attached before deep link data arrives is given the result
        deepLinkResult?.let { deepLinkLoader?.onDeepLinkLoaded(it) }
    }
}
