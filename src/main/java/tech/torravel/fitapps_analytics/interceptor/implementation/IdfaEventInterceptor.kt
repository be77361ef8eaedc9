/*
 * Looks up the advertising id off the main thread during setup and stamps it, together with the
 * AppsFlyer id, onto every event. If the lookup fails or returns no id, the error is logged where
 * there is one, and the id becomes the literal text "null". Before setup completes, the idfa param
 * is an actual null.
 */
package tech.torravel.fitapps_analytics.interceptor.implementation

import android.content.Context
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.interceptor.EventInterceptor
import tech.torravel.fitapps_analytics.providers.AdvertisingIdException
import tech.torravel.fitapps_analytics.providers.AdvertisingIdProvider

class IdfaEventInterceptor(
    private val context: Context,
) : EventInterceptor {

    private var idfa: String? = null
    private var appsFlyerId: String? = null

    override suspend fun initialize(analyticsManager: AnalyticsManager, scope: CoroutineScope) {
        // Runs on the IO dispatcher because the advertising-id call blocks. The check below
        // confirms the code is no longer on the main looper.
        withContext(Dispatchers.IO) {
            val provider = AdvertisingIdProvider(context)
            var advertisingId = "null"
            // AdvertisingIdClient blocks, so it must not run on the main thread
            check(Looper.myLooper() != Looper.getMainLooper()) {
                "Calling this from your main thread can lead to deadlock"
            }
            try {
                val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                if (id != null) {
                    advertisingId = id
                }
            } catch (e: Exception) {
                provider.logger.e(
                    AdvertisingIdProvider.TAG,
                    "receiving advertising id error",
                    AdvertisingIdException("Failed to retrieve advertising Id", e)
                )
            }
            idfa = advertisingId
        }
    }

    override fun intercept(analyticsManager: AnalyticsManager, event: Event): Event {
        // The manager is asked on each event until it returns a non-null value, which is then
        // cached.
        if (appsFlyerId == null) {
            appsFlyerId = analyticsManager.appsFlyerId()
        }

        val eventParams = buildMap {
            this["appsFlyerID"] = appsFlyerId
            this["idfa"] = idfa

            // These are copied after the two ids, so an event param keyed appsFlyerID or idfa
            // replaces the injected value.
            event.params?.let { this.putAll(it) }
        }

        return event.copy(params = eventParams)
    }

}
