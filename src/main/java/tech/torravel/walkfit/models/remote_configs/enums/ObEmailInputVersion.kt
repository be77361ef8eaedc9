/*
 * Lists the onboarding email input versions, each keyed by its name.
 */
package tech.torravel.walkfit.models.remote_configs.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ObEmailInputVersion(override val key: String) : EnumWithKey {
    V1("V1"),
    V2("V2")
}
