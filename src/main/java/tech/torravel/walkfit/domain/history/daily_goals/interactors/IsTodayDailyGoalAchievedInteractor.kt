/*
 * Suspending contract that takes no arguments and returns a Boolean.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

@Suppress("KDocMissingDocumentation", "MemberVisibilityCanBePrivate")
interface IsTodayDailyGoalAchievedInteractor {
    suspend fun isAchievedToday(): Boolean
}
