/*
 * Closed set of one-off effects for the main screen, marked immutable for Compose; every case
 * except OpenChallenge is a singleton object that carries no data.
 */
package tech.torravel.walkfit.ui.main.models

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.models.challenges.ChallengeType

@Immutable
sealed interface MainEffect {
    @Immutable data object OpenReminders : MainEffect
    @Immutable data object OpenRateUs : MainEffect
    @Immutable data object OpenIntegrations : MainEffect
    @Immutable data object OpenAchievements : MainEffect
    @Immutable data object OpenChallenges : MainEffect
    /**
     * This is the only case with a payload, so a handler must read type to know which challenge to
     * open.
     */
    @Immutable data class OpenChallenge(val type: ChallengeType) : MainEffect
    @Immutable data object OpenStartScreen : MainEffect
    @Immutable data object OpenFreeWalk : MainEffect
    @Immutable data object OpenWorkoutProgram : MainEffect
}
