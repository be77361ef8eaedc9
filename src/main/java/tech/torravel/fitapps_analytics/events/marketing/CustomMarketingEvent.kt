/*
 * Tracks a marketing event under a fixed name and builds a separate payload for each of Facebook,
 * AppsFlyer and Firebase that appears in sendTo. Each branch calls the manager's track with a
 * one-element destination set, so a payload meant for one service is not sent to another. Equality
 * and hash depend only on the event name.
 */
package tech.torravel.fitapps_analytics.events.marketing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType

open class CustomMarketingEvent(
    private val eventName: String
) : MarketingEvent() {

    override val sendTo = AnalyticsType.Scope.marketingTypes

    /**
     * Builds and hands off every payload directly, without launchCoroutine. It is final, so
     * subclasses reuse this routing and choose only the name and sendTo.
     */
    final override fun track(analyticsManager: AnalyticsManager) {
        // track to facebook analytics
        if (AnalyticsType.FACEBOOK in sendTo) {
            val facebookSendTo = setOf(AnalyticsType.FACEBOOK)

            val data = mutableMapOf<String, Any>(
                "_logTime" to System.currentTimeMillis() / 1000,
                "_eventName" to eventName,

                "_appVersion" to analyticsManager.appVersion,
                "appsflyer_id" to analyticsManager.appsFlyerProvider.getAppsFlyerUID(),
            ).apply {
                // session_id and user_id are added only when their providers return non-null,
                // because the map holds only non-null values.
                analyticsManager.facebookUIDProvider.provide()?.let { sessionId ->
                    put("session_id", sessionId)
                }

                analyticsManager.getUserId()?.let { userId ->
                    put("user_id", userId)
                }
            }

            analyticsManager.track(
                event = eventName,
                data = data,
                sendTo = facebookSendTo
            )
        }

        // track to appsflyer
        if (AnalyticsType.APPSFLYER in sendTo) {
            val appsflyerSendTo = setOf(AnalyticsType.APPSFLYER)

            val data = mutableMapOf<String, Any>().apply {
                analyticsManager.getUserId()?.let { userId ->
                    put("af_customer_user_id", userId)
                }
            }

            analyticsManager.track(
                event = eventName,
                data = data,
                sendTo = appsflyerSendTo
            )
        }

        // track to firebase
        if (AnalyticsType.FIREBASE in sendTo) {
            val firebaseSendTo = setOf(AnalyticsType.FIREBASE)

            val data = mutableMapOf<String, Any>().apply {
                analyticsManager.getUserId()?.let { userId ->
                    put("user_id", userId)
                }
            }

            analyticsManager.track(
                event = eventName,
                data = data,
                sendTo = firebaseSendTo
            )
        }
    }

    /**
     * sendTo is ignored, so two events with the same name but different destinations compare
     * equal. Data subclasses replace this with their own generated equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomMarketingEvent) return false

        if (eventName != other.eventName) return false

        return true
    }

    override fun hashCode(): Int {
        return eventName.hashCode()
    }

}
