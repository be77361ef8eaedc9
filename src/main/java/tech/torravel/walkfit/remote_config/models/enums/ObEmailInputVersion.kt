/*
 * Two email input versions whose keys repeat the entry names exactly.
 */
package tech.torravel.walkfit.remote_config.models.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ObEmailInputVersion(override val key: String) : EnumWithKey {
    V1(key = "V1"),
    V2(key = "V2")
}
