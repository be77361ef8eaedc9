/*
 * Four reminder categories, each exposing a string key through EnumWithKey.
 */
package tech.torravel.walkfit.models.reminder

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ReminderCategory(override val key: String) : EnumWithKey {
    Personal("personal"),
    Motivation("motivation"),
    Workouts("workouts"),
    Goals("goals");
}
