/*
 * Models deep link loading as loading, absent, or a Result with filtered data, its attribution
 * origin and an optional token.
 */
package tech.torravel.fitapps_analytics.deeplink

@Deprecated("")
sealed class DeepLinkStatus {

    class Loading : DeepLinkStatus()

    class None : DeepLinkStatus()

    /**
     * Deep link data with token
     */
    data class Result(
        val rawData: Map<String, Any>?,
        val fromAttribution: Boolean,
        val token: String?,
    ) : DeepLinkStatus()
}
