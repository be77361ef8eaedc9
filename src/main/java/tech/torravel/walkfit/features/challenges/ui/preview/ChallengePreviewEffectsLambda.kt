/*
 * Collects the view model's challengeFlow into a new ChallengePreviewEffectCollector, so each
 * effect the view model emits becomes a navigation call.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import tech.torravel.walkfit.features.challenges.navigation.ChallengesNavigator

private class ChallengePreviewEffectsLambda(
    private val viewModel: ChallengePreviewViewModel,
    private val navigator: ChallengesNavigator,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the calling coroutine is cancelled.
        viewModel.challengeFlow.collect(
            ChallengePreviewEffectCollector(navigator, navController)
        )
    }
}
