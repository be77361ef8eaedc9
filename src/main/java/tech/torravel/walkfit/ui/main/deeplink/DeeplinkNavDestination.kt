/*
 * Closed set of results that DeeplinkHandler returns. Every case is a singleton except Challenge,
 * which carries a ChallengeType that resolveDestination has already checked against the types
 * allowed at that moment.
 */
package tech.torravel.walkfit.ui.main.deeplink

import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * Screens that a deep link can open.
 */
sealed interface DeeplinkNavDestination {
    data object Reminders : DeeplinkNavDestination
    data object FreeWalk : DeeplinkNavDestination
    data object WorkoutProgram : DeeplinkNavDestination
    data class Challenge(
        val type: ChallengeType
    ) : DeeplinkNavDestination
    data object RateUs : DeeplinkNavDestination
    data object Achievements : DeeplinkNavDestination
    data object Integrations : DeeplinkNavDestination
    data object Challenges : DeeplinkNavDestination
}
