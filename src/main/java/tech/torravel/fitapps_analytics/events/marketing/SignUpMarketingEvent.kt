/*
 * Reports a sign-up by calling trackTo directly, not inside launchCoroutine. It sends a "sign_up"
 * event to Firebase, then "af_login" and "af_complete_registration" to AppsFlyer, each gated on
 * its type being in sendTo. The AppsFlyer UID and user id are therefore read on the caller's path.
 */
package tech.torravel.fitapps_analytics.events.marketing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType

data class SignUpMarketingEvent(
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.marketingTypes,
) : MarketingEvent() {

    override fun track(analyticsManager: AnalyticsManager) {
        // ------------------------------------------------------------ //
        //                       FIREBASE SIGN UP                       //
        // ------------------------------------------------------------ //
        if (AnalyticsType.FIREBASE in sendTo) {
            // Firebase gets an empty parameter map, so it records only the event name.
            analyticsManager.trackTo(
                AnalyticsType.FIREBASE,
                "sign_up",
                emptyMap()
            )
        }

        // ------------------------------------------------------------ //
        //                       APPSFLYER SIGN UP                      //
        // ------------------------------------------------------------ //
        if (AnalyticsType.APPSFLYER in sendTo) {
            // af_login and af_complete_registration are built from separate but identical maps, so
            // both carry the same AppsFlyer UID and, when a user id exists, the same
            // af_customer_user_id.
            analyticsManager.trackTo(
                AnalyticsType.APPSFLYER,
                "af_login",
                mutableMapOf<String, Any>(
                    "appsflyer_id" to analyticsManager.appsFlyerProvider.getAppsFlyerUID(),
                ).apply {
                    analyticsManager.getUserId()?.let { userId ->
                        put("af_customer_user_id", userId)
                    }
                }
            )

            analyticsManager.trackTo(
                AnalyticsType.APPSFLYER,
                "af_complete_registration",
                mutableMapOf<String, Any>(
                    "appsflyer_id" to analyticsManager.appsFlyerProvider.getAppsFlyerUID(),
                ).apply {
                    analyticsManager.getUserId()?.let { userId ->
                        put("af_customer_user_id", userId)
                    }
                }
            )
        }
    }

}
