/*
 * Lists integration states, each carrying the string sent as the user property value.
 */
package tech.torravel.walkfit.data.analytics.fitbit

enum class IntegrationConnectionStatus(val key: String) {
    NONE("none"),
    NOT_CONNECTED("not_connected"),
    CONNECTED("connected")
}
