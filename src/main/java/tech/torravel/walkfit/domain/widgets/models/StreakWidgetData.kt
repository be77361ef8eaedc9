/*
 * Serializable streak-widget model: a streak length plus per-day entries whose completion flag and
 * labels are derived from progress.
 */
package tech.torravel.walkfit.domain.widgets.models

import kotlinx.serialization.Serializable

@Serializable
data class StreakWidgetData(
    val currentStreakDuration: Int,
    val days: List<DayInfo>,
) {
    @Serializable
    data class DayInfo(
        val dayStr: String,
        val progress: Float,
        val isRestDay: Boolean,
        val withStreaksBadge: Boolean,
        val isStreak: Boolean,
    ) {
        // Serialized, but not part of equals/hashCode/toString
        val isCompleted: Boolean = progress >= 1f

        val dayLabel by lazy { dayStr }

        val progressLabel by lazy {
            if (isRestDay && !isCompleted) {
                return@lazy dayStr
            }

            // A progress of 0.456 shows as 45% because toInt truncates. An unfinished rest day
            // returns only dayStr, above.
            dayStr + "\n" + "${(progress * 100).toInt()}%"
        }
    }
}
