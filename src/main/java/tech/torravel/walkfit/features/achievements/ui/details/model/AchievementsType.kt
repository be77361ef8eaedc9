/*
 * Lists the two achievements types, each exposing a string key through EnumWithKey.
 */
package tech.torravel.walkfit.features.achievements.ui.details.model

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class AchievementsType(override val key: String) : EnumWithKey {
    Streaks("streaks"),
    Awards("awards");
}
