/*
 * Four integration connection states, each exposing its lowercase string through key.
 */
package tech.torravel.walkfit.common.analytics.models

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class IntegrationConnectionStatus(override val key: String) : EnumWithKey {
    NONE("none"),
    HAS_DEVICE("has_device"),
    NOT_CONNECTED("not_connected"),
    CONNECTED("connected")
}
