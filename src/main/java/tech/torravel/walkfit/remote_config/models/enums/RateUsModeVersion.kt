/*
 * Rate-us mode versions; keys are passed positionally and equal the names.
 */
package tech.torravel.walkfit.remote_config.models.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class RateUsModeVersion(override val key: String) : EnumWithKey {
    V1("V1"),
    V2("V2")
}
