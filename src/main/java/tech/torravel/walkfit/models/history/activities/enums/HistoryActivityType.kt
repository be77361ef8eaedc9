/*
 * Names the two kinds of history activity; each has a storage-style key and a separate analytics
 * key, which differ only for WORKOUT.
 */
package tech.torravel.walkfit.models.history.activities.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class HistoryActivityType(
    override val key: String,
    val analyticsKey: String
) : EnumWithKey {
    WORKOUT("workout", "plan_workout"),
    FREE_WALK("free_walk", "free_walk");
}
