package tech.torravel.fitapps_watch.data.model.scope

/**
 * Fitbit OAuth scopes, keyed by their names in the scope string.
 */
enum class FitbitAccessScope(val key: String) {
    ACTIVITY("activity"),
    HEARTRATE("heartrate"),
    LOCATION("location"),
    NUTRITION("nutrition"),
    PROFILE("profile"),
    SETTINGS("settings"),
    SLEEP("sleep"),
    SOCIAL("social"),
    WEIGHT("weight"),
}
