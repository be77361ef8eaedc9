/*
 * Carries one page of loaded streaks together with the page number and page count.
 */
package tech.torravel.walkfit.models.streaks

data class DailyGoalStreakLoadResult(
    val streaks: ArrayList<DailyGoalStreak>,
    val page: Int,
    val pageCount: Int
)
