/*
 * Declares each screen, sheet and dialog the home feature can open, and leaves the routing to an
 * implementation. HomeScreen calls these methods while it collects HomeEffect values, one effect
 * at a time. The two award sheet methods suspend, so the effect collector waits for them to return
 * before it handles the next effect.
 */
package tech.torravel.walkfit.features.home.navigation

import java.time.LocalDate
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal interface HomeNavigator {
    /**
     * Suspending like openAwardUnlockedSheet, so callers must invoke it from a coroutine.
     */
    suspend fun openUnlockedMultipleAwardsSheet(
        source: String,
        awards: ArrayList<AwardType>
    )
    fun navigateToHome()
    fun navigateToMain()
    fun navigateBack()
    fun navigateToNotifications()
    fun openStreakAward(type: AwardType.StreakAwardType)
    fun navigateToAwards()
    /**
     * HomeScreen fills isFirstUnlock from the showConfetti flag of the effect.
     */
    suspend fun openAwardUnlockedSheet(
        awardType: AwardType,
        source: String,
        date: LocalDate,
        isFirstUnlock: Boolean
    )

    fun navigateToChallenges()
    fun openChallengeDetails(type: ChallengeType)
    fun navigateToStepsHistory(workoutId: Long, planId: Long, position: Int)

    fun onBackClick()
    fun navigateToProfile()

    fun shareMotivationQuote(quote: MotivationQuote)
    fun openMotivationQuoteDetails(quote: MotivationQuote)

    fun openIntegrationList()
    fun openCongratsReachedLevelDialog()
    fun openSourceDetails()
    fun openStreaksDetails()
    fun openBatteryOptimizationDialog()
    fun openRecoveringDaySheet()
}
