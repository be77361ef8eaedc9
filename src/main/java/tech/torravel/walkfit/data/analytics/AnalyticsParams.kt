/*
 * Holds the key strings for analytics parameters and user properties.
 */
package tech.torravel.walkfit.data.analytics

object AnalyticsParams {

    const val ABTEST_NAME_KEY = "ab_test_name"
    const val FITBIT_IS_CONNECTED = "fitbit"
    const val GOOGLE_FIT_IS_CONNECTED = "googlefit"

}
