/*
 * Lists four award categories, each keyed by a string; analyticsKey appends "_award", so STEPS
 * yields "steps_award".
 */
package tech.torravel.walkfit.models.awards

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class AwardCategory(override val key: String) : EnumWithKey {
    STREAKS("streaks"),
    STEPS("steps"),
    WORKOUTS("workouts"),
    CHALLENGES("challenges"),
    ;

    val analyticsKey: String = "${key}_award"
}
