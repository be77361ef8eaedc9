/*
 * Three error categories, each exposing its string key through EnumWithKey.
 */
package tech.torravel.walkfit.common.models.tools

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ErrorType(override val key: String) : EnumWithKey {

    NO_NETWORK("no_network"),
    TIMEOUT("timeout"),
    OTHER("other"),
    ;

    companion object
}
