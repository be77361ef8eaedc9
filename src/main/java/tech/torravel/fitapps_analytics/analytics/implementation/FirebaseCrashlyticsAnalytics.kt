/*
 * Forwards user properties, the user id and report flushing to Firebase Crashlytics, while event
 * tracking does nothing. Each call fetches the Crashlytics singleton again, so the class keeps no
 * state of its own.
 */
package tech.torravel.fitapps_analytics.analytics.implementation

import com.google.firebase.crashlytics.FirebaseCrashlytics

import tech.torravel.fitapps_analytics.analytics.Analytics

class FirebaseCrashlyticsAnalytics : Analytics {

    override fun trackEvent(event: String, params: Map<*, *>?) = Unit

    override fun setUserProperties(params: Map<*, *>) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        params.forEach {
            // The cast throws if a key is null or not a String, which aborts the remaining
            // entries.
            val key = it.key as String
            val value = it.value
            // Only Int, String, Double, Boolean and Long values become custom keys; any other
            // type, including null, is skipped silently.
            when (value) {
                is Int -> crashlytics.setCustomKey(key, value)
                is String -> crashlytics.setCustomKey(key, value)
                is Double -> crashlytics.setCustomKey(key, value)
                is Boolean -> crashlytics.setCustomKey(key, value)
                is Long -> crashlytics.setCustomKey(key, value)
            }
        }
    }

    override fun setUserId(userId: String) = FirebaseCrashlytics.getInstance().setUserId(userId)

    override fun resetUserId() = FirebaseCrashlytics.getInstance().setUserId("")

    override fun clearSettings() = super.clearSettings()

    override fun clearDefaults() = super.clearDefaults()

    /**
     * Uploads crash reports that Crashlytics has cached but not yet sent.
     */
    override fun flush() = FirebaseCrashlytics.getInstance().sendUnsentReports()
}
