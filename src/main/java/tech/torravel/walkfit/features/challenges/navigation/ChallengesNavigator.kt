/*
 * Navigation actions for the challenges feature; rememberChallengesNavigator returns
 * ChallengesNavigatorImpl as this type.
 */
package tech.torravel.walkfit.features.challenges.navigation

import tech.torravel.walkfit.models.challenges.ChallengeType

interface ChallengesNavigator {
    fun openChallenge(challengeType: ChallengeType)
    fun navigateUp(): Unit?

    fun openChallengesList()
    fun openChallengeHistory()
    fun openChallengeRules()
}
