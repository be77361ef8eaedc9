/*
 * Lists the rate us mode versions, each keyed by its own name.
 */
package tech.torravel.walkfit.models.remote_configs.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class RateUsModeVersion(override val key: String) : EnumWithKey {
    V1("V1"),
    V2("V2")
}
