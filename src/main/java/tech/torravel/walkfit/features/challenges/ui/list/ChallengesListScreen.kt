/*
 * Renders the challenges tab as one lazy list built from the view model's state, and turns the
 * view model's one-shot effects into navigation. The route gets a Hilt view model and hands it to
 * the screen. The screen collects state, listens for effects, reports that the screen loaded, then
 * passes state and an event callback to the stateless content. The content maps each ChallengeItem
 * subtype to its card or section header and turns every click into a ChallengesListEvent sent back
 * through that callback. Data flows down only as state and comes back up only as events.
 */
package tech.torravel.walkfit.features.challenges.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.extensions.clickableItem
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.challenges.R
import tech.torravel.walkfit.features.challenges.di.rememberChallengesNavigator
import tech.torravel.walkfit.features.challenges.ui.components.ChallengeSectionTitle
import tech.torravel.walkfit.features.challenges.ui.components.ChallengeSmallCard
import tech.torravel.walkfit.features.challenges.ui.components.CompletedChallengeCard
import tech.torravel.walkfit.features.challenges.ui.components.IntroChallengeCard
import tech.torravel.walkfit.features.challenges.ui.components.MonthlyChallengeCard
import tech.torravel.walkfit.features.challenges.ui.components.NoCompletedChallengeCard
import tech.torravel.walkfit.features.challenges.ui.components.SpecialChallengeCard
import tech.torravel.walkfit.features.challenges.ui.components.TwentyEightDayChallengeCard
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengesListEffect
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengesListEvent
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengesListState

/**
 * Entry point for navigation. hiltViewModel scopes the view model to the current back stack entry
 * or activity, so the same instance survives recomposition and configuration changes.
 */
@Composable
fun ChallengesListRoute(modifier: Modifier) {
    val viewModel: ChallengesListViewModel = hiltViewModel()

    ChallengesListScreen(viewModel, modifier)
}

/**
 * Connects a view model to the stateless content: it reads state, routes effects to the navigator
 * and sends the load event.
 */
@Composable
fun ChallengesListScreen(viewModel: ChallengesListViewModel, modifier: Modifier) {
    // State is read as Compose state, so each newly emitted ChallengesListState recomposes the
    // content below.
    val state by viewModel.state.collectAsState()

    val navigator = rememberChallengesNavigator()
    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves. It keeps the navigator captured on the first composition for its
    // whole lifetime.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is ChallengesListEffect.OpenChallengePreview -> {
                    // The challenge type travels in the effect, so the navigator opens the preview
                    // for that exact challenge.
                    navigator.openChallenge(effect.challengeType)
                }
                // This effect has no payload, so the history screen opens without any challenge
                // selected.
                ChallengesListEffect.OpenPreviousChallenges -> navigator.openChallengeHistory()
            }
        }
    }

    // The load event goes through onEvent, while every list interaction below goes through
    // handleEvent.
    SideKeyEffect(Unit) {
        viewModel.onEvent(ChallengesListEvent.ScreenLoaded)
    }

    // A method reference is passed, so the content depends only on a plain callback and never on
    // the view model itself.
    ChallengesListScreenContent(state, viewModel::handleEvent, modifier)
}

/**
 * Stateless. It draws state.items in their given order and reports clicks only through onEvent, so
 * the list's order and grouping come entirely from the state.
 */
@Composable
fun ChallengesListScreenContent(
    state: ChallengesListState,
    onEvent: (ChallengesListEvent) -> Unit,
    modifier: Modifier,
) {
    GreyThemeSurface {
        // Bottom padding equal to the bottom navigation bar's height keeps the list's end out of
        // the area the bar occupies.
        val bottomMargin = Dimens.BottomNavigation.height
        val contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 12.dp,
        )

        LazyColumn(
            modifier = modifier.padding(bottom = bottomMargin),
            contentPadding = contentPadding,
        ) {
            // Keys come from hashCode, so two items with equal hash codes in one list would give
            // duplicate keys, which LazyColumn rejects by throwing. The content type is the
            // runtime class, so composition slots are reused only between items of the same
            // subtype.
            itemsIndexed(
                items = state.items,
                key = { _, item -> item.hashCode() },
                contentType = { _, item -> item::class },
            ) { index, data ->
                when (data) {

                    is ChallengeItem.SectionTitle -> {
                        // Each of the six section types maps to its own header string. Because
                        // this when is used as a value, adding a type requires a new branch here.
                        val resource = when (data.type) {
                            ChallengeItem.SectionTitle.Type.Special -> R.string.challenge_subgroup_special
                            ChallengeItem.SectionTitle.Type.Intro -> R.string.challenge_subgroup_intro
                            ChallengeItem.SectionTitle.Type.TwentyEightDay -> R.string.challenge_subgroup_twenty_eight
                            ChallengeItem.SectionTitle.Type.Monthly -> R.string.challenge_subgroup_monthly
                            ChallengeItem.SectionTitle.Type.Weekly -> R.string.challenge_subgroup_weekly
                            ChallengeItem.SectionTitle.Type.Previous -> R.string.challenge_subgroup_previous
                        }
                        val title = stringResource(resource)
                        // Only the Previous header gets secondary text; every other type passes a
                        // null valueText.
                        val description = when (data.type) {
                            ChallengeItem.SectionTitle.Type.Previous -> {
                                stringResource(R.string.challenge_subgroup_previous_completed)
                            }
                            else -> null
                        }
                        // The header action sends its own section type, so one event covers every
                        // section. Whether the action is clickable comes from
                        // isActionButtonEnabled.
                        val onActionClick = rememberDebouncedAction {
                            onEvent(ChallengesListEvent.SectionTitleActionClick(data.type))
                        }
                        // Only the first list item gets no top padding. For example, a header at
                        // index 0 gets 0dp and sits right at the 12dp content padding, while a
                        // header at index 5 gets 24dp to separate it from the previous section.
                        ChallengeSectionTitle(
                            text = title,
                            valueText = description,
                            modifier = Modifier
                                .padding(top = if (index == 0) 0.dp else 24.dp)
                                .padding(bottom = 12.dp)
                                .fillMaxWidth()
                                .animateItem(),
                            onValueClicked = onActionClick,
                            enabled = data.isActionButtonEnabled,
                        )
                    }

                    is ChallengeItem.Intro -> {
                        // Both callbacks carry the challenge type. The card click also carries the
                        // item's current progress, so the handler receives it without looking it
                        // up.
                        IntroChallengeCard(
                            data = data,
                            showMoreClick = rememberDebouncedAction {
                                onEvent(ChallengesListEvent.ShowMoreClick(data.type))
                            },
                            onItemClick = rememberDebouncedAction {
                                onEvent(
                                    ChallengesListEvent.ActiveChallengeCardClick(
                                        progress = data.challengeProgress,
                                        type = data.type
                                    )
                                )
                            },
                            modifier = Modifier.animateItem(),
                        )
                    }

                    is ChallengeItem.TwentyEightDay -> {
                        // Uses the same two-event pattern as the intro card: show-more sends the
                        // type, and the card click sends progress and type.
                        TwentyEightDayChallengeCard(
                            data = data,
                            showMoreClick = rememberDebouncedAction {
                                onEvent(ChallengesListEvent.ShowMoreClick(data.type))
                            },
                            onItemClick = rememberDebouncedAction {
                                onEvent(
                                    ChallengesListEvent.ActiveChallengeCardClick(
                                        progress = data.challengeProgress,
                                        type = data.type
                                    )
                                )
                            },
                            modifier = Modifier.animateItem(),
                        )
                    }

                    is ChallengeItem.Monthly -> {
                        // The monthly card takes its show-more callback as onShowMoreClick but
                        // otherwise sends the same two events.
                        MonthlyChallengeCard(
                            data = data,
                            onShowMoreClick = rememberDebouncedAction {
                                onEvent(ChallengesListEvent.ShowMoreClick(data.type))
                            },
                            onItemClick = rememberDebouncedAction {
                                onEvent(
                                    ChallengesListEvent.ActiveChallengeCardClick(
                                        progress = data.challengeProgress,
                                        type = data.type
                                    )
                                )
                            },
                            modifier = Modifier.animateItem(),
                        )
                    }

                    is ChallengeItem.Weekly -> {
                        // Weekly items have only one click target and are given no animateItem
                        // modifier. Their rounded corner flags are passed through from the item
                        // unchanged.
                        ChallengeSmallCard(
                            challengeType = data.type,
                            progress = data.challengeProgress,
                            roundedTop = data.roundedTop,
                            roundedBottom = data.roundedBottom,
                            onClick = rememberDebouncedAction {
                                onEvent(
                                    ChallengesListEvent.ActiveChallengeCardClick(
                                        progress = data.challengeProgress,
                                        type = data.type
                                    )
                                )
                            },
                        )
                    }

                    is ChallengeItem.Special -> {
                        // The special card sends the same show-more and active-card events as the
                        // other full-size cards.
                        SpecialChallengeCard(
                            data = data,
                            onShowMoreClick = rememberDebouncedAction {
                                onEvent(ChallengesListEvent.ShowMoreClick(data.type))
                            },
                            onItemClick = rememberDebouncedAction {
                                onEvent(
                                    ChallengesListEvent.ActiveChallengeCardClick(
                                        progress = data.challengeProgress,
                                        type = data.type
                                    )
                                )
                            },
                            modifier = Modifier.animateItem(),
                        )
                    }

                    is ChallengeItem.NoCompletedPlaceholder -> {
                        // The placeholder takes no callbacks, so nothing in it sends an event.
                        NoCompletedChallengeCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateItem(),
                        )
                    }

                    is ChallengeItem.Completed -> {
                        // Unlike the other cards, the click here is attached through clickableItem
                        // on the modifier rather than wrapped in rememberDebouncedAction, and it
                        // sends only the challenge type. The completion count comes from
                        // completedTimes.
                        CompletedChallengeCard(
                            challengeType = data.type,
                            isCompleted = data.roundedTop,
                            isSelected = data.roundedBottom,
                            completedAmount = data.completedTimes,
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateItem()
                                .clickableItem {
                                    onEvent(ChallengesListEvent.PreviousChallengeCardClick(data.type))
                                }
                        )
                    }
                }
            }
        }
    }
}
