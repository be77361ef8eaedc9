/*
 * Turns each ChallengePreviewEffect received from a flow into navigation. The ChallengesNavigator
 * opens or leaves screens, and for two of the effects the NavController then also steps back.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.challenges.navigation.ChallengesNavigator
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewEffect

internal class ChallengePreviewEffectCollector(
    private val navigator: ChallengesNavigator,
    private val navController: NavController
) : FlowCollector<ChallengePreviewEffect> {

    override suspend fun emit(value: ChallengePreviewEffect) {
        when (value) {
            ChallengePreviewEffect.OpenChallengeAcceptedScreen -> navigator.openChallengeHistory()
            is ChallengePreviewEffect.OpenHomeScreen -> {
                // Back is taken twice, first through the navigator and then through the
                // NavController.
                navigator.navigateUp()
                navController.navigateUp()
            }
            ChallengePreviewEffect.OpenWorkoutsScreen -> {
                // The navigator opens challenge rules before the NavController steps back.
                navigator.openChallengeRules()
                navController.navigateUp()
            }
        }
    }
}
