/*
 * Records a successful sign-up or login by sending one Firebase event with no parameters and two
 * AppsFlyer events, login and registration, which both carry the AppsFlyer id and the customer
 * user id when it is present.
 */
package tech.torravel.fitapps_analytics.events.marketing

import tech.torravel.fitapps_analytics.AnalyticsManager

/**
 * Успешная регистрация/ логин пользователя
 */
data object SignUpEvent : MarketingEvent() {
    /**
     * These calls are made directly, not wrapped in analyticsManager.launch as the other marketing
     * events are.
     */
    override fun track(analyticsManager: AnalyticsManager) {
        analyticsManager.getFirebase().logEvent(
            name = "sign_up",
            params = emptyMap()
        )

        val appsflyer = analyticsManager.getAppsflyer()
        appsflyer.logEvent(
            eventName = "af_login",
            values = buildMap {
                put("appsflyer_id", appsflyer.appsflyerId)
                analyticsManager.userId?.let { put("af_customer_user_id", it) }
            }
        )

        appsflyer.logEvent(
            eventName = "af_complete_registration",
            values = buildMap {
                put("appsflyer_id", appsflyer.appsflyerId)
                analyticsManager.userId?.let { put("af_customer_user_id", it) }
            }
        )
    }
}
