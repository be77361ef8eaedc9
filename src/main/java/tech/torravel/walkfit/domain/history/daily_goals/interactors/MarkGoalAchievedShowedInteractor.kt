/*
 * Suspending contract whose execute method takes no arguments and returns nothing.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

@Suppress("KDocMissingDocumentation")
interface MarkGoalAchievedShowedInteractor {
    suspend fun execute()
}
