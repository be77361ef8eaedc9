/*
 * Fills the challenges feature's content slot by rendering the challenges list screen, with the
 * caller's modifier passed straight through and no state of its own.
 */
package tech.torravel.walkfit.ui.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.features.challenges.ui.list.ChallengesListScreen
import tech.torravel.walkfit.features.workout.plans.provider.ChallengesFeatureProvider

/**
 * Lets Hilt bind this class as the ChallengesFeatureProvider implementation.
 */
@Bound
class ChallengesFeatureProviderImpl @Inject constructor() : ChallengesFeatureProvider {

    @Composable
    override fun Content(
        modifier: Modifier,
    ) {
        ChallengesListScreen(
            viewModel = hiltViewModel(),
            modifier = modifier,
        )
    }
}
