/*
 * Three intensity levels, ordered from EASY to HARD, each with a lowercase key.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class IntensityLevel(override val key: String) : EnumWithKey {
    EASY("easy"),
    BALANCED("balanced"),
    HARD("hard");
}
