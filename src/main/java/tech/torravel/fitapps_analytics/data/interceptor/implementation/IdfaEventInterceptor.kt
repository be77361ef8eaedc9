/*
 * Adds two identifier params to each event, the AppsFlyer ID under "appsFlyerID" and the
 * advertising ID under "idfa". init reads the advertising ID on the IO dispatcher, so it stays
 * null until init completes. intercept fetches the AppsFlyer ID lazily and caches it.
 */
package tech.torravel.fitapps_analytics.data.interceptor.implementation

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor.Event
import tech.torravel.fitapps_analytics.providers.AdvertisingIdProvider

internal class IdfaEventInterceptor(private val context: Context) : EventInterceptor {

    private var idfa: String? = null
    private var appsFlyerId: String? = null

    override suspend fun init(
        analyticsManager: AnalyticsManager,
        scope: CoroutineScope
    ) {
        withContext(Dispatchers.IO) {
            idfa = AdvertisingIdProvider(context = context).getIdfa()
        }
    }

    override fun intercept(
        analyticsManager: AnalyticsManager,
        event: Event
    ): Event {
        // The ID is fetched again on each event while it is still null and reused once a non-null
        // value arrives.
        appsFlyerId = appsFlyerId ?: analyticsManager.appsflyerAnalytics.getAppsFlyerId()
        val idsMap = mapOf(
            PARAM_APPSFLYER_ID to appsFlyerId,
            PARAM_IDFA to idfa
        )
        // The event's own params sit on the right of the plus, so an event key "idfa" or
        // "appsFlyerID" overrides the added value. Null IDs are still included as entries.
        return event.copy(params = idsMap + event.params.orEmpty())
    }

    companion object {
        private const val PARAM_APPSFLYER_ID = "appsFlyerID"
        private const val PARAM_IDFA = "idfa"
    }
}
