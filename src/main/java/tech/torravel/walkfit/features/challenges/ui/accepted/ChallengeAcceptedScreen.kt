/*
 * Composable UI for the challenge-accepted screen. ChallengeAcceptedScreen binds the Hilt view
 * model, renders state through ChallengeAcceptedContent and routes events back to handleEvent. A
 * Close effect pops the current navigation destination.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.features.challenges.ui.accepted.model.ChallengeAcceptedEffect
import tech.torravel.walkfit.features.challenges.ui.accepted.model.ChallengeAcceptedEvent
import tech.torravel.walkfit.features.challenges.ui.accepted.model.ChallengeAcceptedState

@Composable
internal fun ChallengeAcceptedScreen(
    modifier: Modifier = Modifier,
    model: ChallengeAcceptedViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsState()
    val navHostController: NavController = currentNavController()

    // Keyed on Unit, so a single collector runs while the screen stays composed and recomposition
    // does not restart it.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                ChallengeAcceptedEffect.Close -> {
                    navHostController.navigateUp()
                }
            }
        }
    }

    // Sending ScreenLoaded starts the view model's timed close; without it the screen would never
    // navigate up.
    SideKeyEffect(Unit) {
        model.handleEvent(ChallengeAcceptedEvent.ScreenLoaded)
    }

    ChallengeAcceptedContent(
        state = state,
        onEvent = model::handleEvent,
        modifier = modifier,
    )
}

@Composable
internal fun ChallengeAcceptedContent(
    state: ChallengeAcceptedState,
    onEvent: (ChallengeAcceptedEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    WhiteThemeSurface(
        modifier = modifier,
    ) {
        contentLambda()
    }
}
