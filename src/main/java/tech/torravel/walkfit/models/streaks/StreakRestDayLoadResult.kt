/*
 * Carries one page of loaded rest days with the page number and page count.
 */
package tech.torravel.walkfit.models.streaks

data class StreakRestDayLoadResult(
    val restDays: ArrayList<StreakRestDay>,
    val page: Int,
    val pageCount: Int
)
