/*
 * Renders the list of completed challenges. PreviousChallengesScreen gets the view model and
 * collects its state flow as Compose state. It passes that state and the view model's event
 * handler to the stateless content composable. The content composable draws one card per item
 * inside a grey scaffold with the shared top bar, and each new state recomposes the list.
 */
package tech.torravel.walkfit.features.challenges.ui.previous

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.extensions.navigationBarsHeight
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.features.challenges.ui.components.CompletedChallengeCard
import tech.torravel.walkfit.features.challenges.ui.previous.model.PreviousChallengesEvent
import tech.torravel.walkfit.features.challenges.ui.previous.model.PreviousChallengesState

@Composable
fun PreviousChallengesScreen(
    modifier: Modifier = Modifier,
    viewModel: PreviousChallengesViewModel = hiltViewModel()
) {
    // The screen recomposes on every state the view model emits, so the list refreshes whenever a
    // DataUpdated event replaces the items.
    val state by viewModel.state.collectAsState()

    PreviousChallengesScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

@Composable
fun PreviousChallengesScreenContent(
    state: PreviousChallengesState,
    onEvent: (PreviousChallengesEvent) -> Unit,
    modifier: Modifier
) {
    greyScaffold(
        modifier = modifier,
        topBar = previousChallengesTopBarLambda
    ) {
        // The navigation bar height is added to the bottom padding so the last card can scroll
        // clear of the system bar; with a 48dp bar the bottom padding becomes 64dp.
        val navBarPlusContentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = navigationBarsHeight() + 16.dp
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = navBarPlusContentPadding
        ) {
            items(
                items = state.completedChallenges,
                key = { it.type.key },
                itemContent = {
                    CompletedChallengeCard(
                        modifier = Modifier.animateItem(),
                        challengeType = it.type,
                        isCompleted = it.roundedTop,
                        isSelected = it.roundedBottom,
                        completedAmount = it.completedTimes
                    )
                }
            )
        }
    }
}
