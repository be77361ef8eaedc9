/*
 * Shows the streaks details page and acts on the one-shot effects that come from its view model.
 * StreaksDetailsScreen collects state from the Hilt-provided StreaksDetailsViewModel and hands it
 * to StreaksDetailsScreenContent together with the view model's handleEvent. The content turns
 * taps into StreaksDetailsEvent values. The view model answers with effects, which the screen
 * collects and turns into navigation to the share route, a call to the caller's see-all callback,
 * or a locked or unlocked award bottom sheet.
 */
package tech.torravel.walkfit.features.achievements.ui.details.streaks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.extensions.bottomInsetPadding
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.achievements.ui.components.CurrentStreak
import tech.torravel.walkfit.features.achievements.ui.components.MyStreakWins
import tech.torravel.walkfit.features.achievements.ui.components.StreakHistoryCalendar
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsBottomSheetType
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.StreaksDetailsEffect
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.StreaksDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.StreaksDetailsState
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.StreaksDetailsItem
import tech.torravel.walkfit.models.awards.AwardState

@Composable
internal fun StreaksDetailsScreen(
    sideKeyEnabled: Boolean,
    seeAllClick: () -> Unit,
    bottomSheetState: MultiTypeModalBottomSheetState,
    modifier: Modifier = Modifier,
    model: StreaksDetailsViewModel = hiltViewModel()
) {
    val state = model.state.collectAsState()
    val navController = LocalNavController.current

    // Keyed on Unit, so one collector starts when the screen enters composition and is not
    // restarted on recomposition. It is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is StreaksDetailsEffect.ShareCurrentAchievements -> {
                    // Builds the share route's arguments from the effect's streak duration and
                    // achieved date, then navigates with the current LocalNavController.
                    AppNavRoute.Achievements.Share.CurrentStreak.route.navigateWithArgs(
                        navController,
                        AppNavRoute.Achievements.Share.CurrentStreak.Args(
                            streakDuration = effect.duration,
                            achievedDate = effect.achievedDate
                        )
                    )
                }

                // Opening all wins is left to the caller through seeAllClick; this screen does not
                // navigate for it.
                StreaksDetailsEffect.OpenAllMyWins -> seeAllClick.invoke()
                is StreaksDetailsEffect.OpenAchievementsAchievementLocked -> {
                    // Both award sheets get the same "streaks_screen" source tag, so the sheet
                    // cannot tell which of the two lists the tap came from.
                    bottomSheetState.show(
                        AchievementsBottomSheetType.LockedAwardInfo(
                            type = effect.type,
                            source = "streaks_screen",
                        ),
                        null
                    )
                }

                is StreaksDetailsEffect.OpenAchievementsAchievementUnlocked -> {
                    // The unlocked sheet also takes the achievement date from the effect. Confetti
                    // is always turned off when the sheet is opened from this screen.
                    bottomSheetState.show(
                        AchievementsBottomSheetType.UnlockedAwardInfo(
                            type = effect.type,
                            source = "streaks_screen",
                            date = effect.date,
                            showConfetti = false
                        ),
                        null
                    )
                }
            }
        }
    }
    // ScreenLoaded is sent only when sideKeyEnabled is true. Otherwise this screen never emits
    // that event.
    if (sideKeyEnabled) {
        SideKeyEffect(Unit) { model.handleEvent(StreaksDetailsEvent.ScreenLoaded) }
    }

    StreaksDetailsScreenContent(
        state = state.value,
        function = model::handleEvent,
        modifier = modifier.fillMaxSize()
    )
}

@Composable
internal fun StreaksDetailsScreenContent(
    state: StreaksDetailsState,
    function: (StreaksDetailsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Any state other than Data draws nothing at all, with no loading or empty placeholder.
    if (state is StreaksDetailsState.Data) {
        val scrollState = rememberLazyListState()
        // The bottom padding adds the system bottom inset to 16dp, so the last item can scroll
        // clear of the navigation bar. Items are 24dp apart.
        LazyColumn(
            modifier = modifier,
            state = scrollState,
            contentPadding = PaddingValues(top = 12.dp, bottom = bottomInsetPadding() + 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Each item.key must be unique within state.items. A LazyColumn rejects duplicate
            // keys, and stable keys keep item state attached to the right item across updates.
            items(
                items = state.items,
                key = { item -> item.key }
            ) { item ->
                when (item) {
                    is StreaksDetailsItem.CurrentStreak -> CurrentStreak(
                        currentStreak = item.currentStreakDuration,
                        totalDays = item.bestStreakDuration,
                        onShareClick = rememberDebouncedAction {
                            // Wrapped in rememberDebouncedAction so that rapid repeated taps do
                            // not each send a share event.
                            function(StreaksDetailsEvent.ShareCurrentAchievementsClick)
                        }
                    )

                    is StreaksDetailsItem.StreaksHistory -> {
                        // The whole history item is passed to the calendar. It is the only item
                        // that gets horizontal padding here.
                        StreakHistoryCalendar(
                            data = item,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }

                    is StreaksDetailsItem.MyWins -> {
                        // The wins row starts scrolled to item.initialScrollPosition.
                        MyStreakWins(
                            streakAchievementStates = item.streakAchievementStates,
                            initialIndex = item.initialScrollPosition,
                            onSeeAllClick = rememberDebouncedAction {
                                // Only sends the event; the resulting OpenAllMyWins effect is what
                                // reaches seeAllClick.
                                function(StreaksDetailsEvent.SeeAllWinsClick)
                            },
                            onAchievementClick = rememberDebouncedAction { achievement: AwardState ->
                                function(StreaksDetailsEvent.AchievementClick(achievement))
                            }
                        )
                    }
                }
            }
        }
    }
}
