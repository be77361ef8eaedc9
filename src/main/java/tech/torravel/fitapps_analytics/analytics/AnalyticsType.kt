package tech.torravel.fitapps_analytics.analytics

/**
 * The services an event or user property can be sent to.
 */
enum class AnalyticsType {
    FIREBASE,
    APPSFLYER,
    FACEBOOK;

    object Scope {
        /** Product analytics: screens, clicks and user properties. */
        val productTypes: Set<AnalyticsType> = setOf(FIREBASE)

        /** Marketing and attribution: sign up, checkout and purchase. */
        val marketingTypes: Set<AnalyticsType> = setOf(FIREBASE, APPSFLYER, FACEBOOK)
    }
}
