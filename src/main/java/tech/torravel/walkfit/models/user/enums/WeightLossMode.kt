/*
 * Two weight loss modes, NORMAL and INTENSE, keyed by lowercase strings.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WeightLossMode(override val key: String) : EnumWithKey {
    NORMAL("normal"),
    INTENSE("intense")
}
