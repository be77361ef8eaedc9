package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import java.time.LocalDate

/**
 * Contains parameters necessary for displaying a streak day item.
 *
 * @param representedDay The date, which the current item represents.
 * @param progress Progress of [representedDay].
 * @param isEnabled Indicates if the item can be selected.
 * @param isToday Indicates if today is [representedDay].
 * @param isSelected Indicates if [representedDay] is selected.
 * @param withStreaksBadge Indicates if [representedDay] should display the `streaks` badge on top of `day` mark.
 * @param isRestDay Indicates if [representedDay] is a rest day.
 * @param isStreak Indicates if [representedDay] is  a part of the current streak.
 */
@Immutable
data class StreakDayInfoItem(
    val representedDay: LocalDate,
    val progress: Float,
    val isEnabled: Boolean,
    val isToday: Boolean,
    val isSelected: Boolean,
    val withStreaksBadge: Boolean,
    val isRestDay: Boolean,
    val isStreak: Boolean,
) {
    /**
     * Sample data, kept beside the type so previews can build a list without real data.
     */
    companion object {
        /**
         * Seven consecutive days from 2023-01-01 to 2023-01-07, only the last marked today and
         * selected. Progress covers full (1f), none on a rest day (0f) and partial (0.5f); the
         * badge is shown on the first and sixth days. A new list is built on every call.
         */
        fun previewItems(): PersistentList<StreakDayInfoItem> {
            // A persistent list is read-only, which matches the @Immutable contract of the items
            // it holds.
            return persistentListOf(
                StreakDayInfoItem(
                    representedDay = LocalDate.parse("2023-01-01"),
                    progress = 1f,
                    isEnabled = true,
                    isToday = false,
                    isSelected = false,
                    withStreaksBadge = true,
                    isRestDay = false,
                    isStreak = true,
                ),
                StreakDayInfoItem(
                    representedDay = LocalDate.parse("2023-01-02"),
                    progress = 0f,
                    isEnabled = false,
                    isToday = false,
                    isSelected = false,
                    withStreaksBadge = false,
                    isRestDay = true,
                    isStreak = false,
                ),
                StreakDayInfoItem(
                    representedDay = LocalDate.parse("2023-01-03"),
                    progress = 0.5f,
                    isEnabled = false,
                    isToday = false,
                    isSelected = false,
                    withStreaksBadge = false,
                    isRestDay = false,
                    isStreak = false,
                ),
                StreakDayInfoItem(
                    representedDay = LocalDate.parse("2023-01-04"),
                    progress = 1f,
                    isEnabled = true,
                    isToday = false,
                    isSelected = false,
                    withStreaksBadge = false,
                    isRestDay = false,
                    isStreak = true,
                ),
                StreakDayInfoItem(
                    representedDay = LocalDate.parse("2023-01-05"),
                    progress = 1f,
                    isEnabled = true,
                    isToday = false,
                    isSelected = false,
                    withStreaksBadge = false,
                    isRestDay = false,
                    isStreak = true,
                ),
                StreakDayInfoItem(
                    representedDay = LocalDate.parse("2023-01-06"),
                    progress = 1f,
                    isEnabled = true,
                    isToday = false,
                    isSelected = false,
                    withStreaksBadge = true,
                    isRestDay = false,
                    isStreak = true,
                ),
                StreakDayInfoItem(
                    representedDay = LocalDate.parse("2023-01-07"),
                    progress = 1f,
                    isEnabled = true,
                    isToday = true,
                    isSelected = true,
                    withStreaksBadge = false,
                    isRestDay = false,
                    isStreak = true,
                ),
            )
        }
    }
}
