/*
 * Renders the tracker's main area from a WorkoutTrackerState.Data.Main, either as a swipeable set
 * of pages or as a full-size video player label. In pager mode, one Boolean transition drives the
 * layout: while it is false, the app bar is shown and the metrics panel is at its full 128dp.
 * While it is true, the app bar fades out, the panel shrinks to 0dp and the map's settings strip
 * expands. The pager's state is shared with WorkoutAppBar, and its swipe offset sets the metrics
 * panel's alpha, so bar and panel both follow paging. User actions leave only through onEvent, as
 * MapClick and SoundToggleClick.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.walkfit.features.workout.ui.tracker.components.MainMetricsPanel
import tech.torravel.walkfit.features.workout.ui.tracker.components.WorkoutAppBar
import tech.torravel.walkfit.features.workout.ui.tracker.components.pages.WorkoutExerciseDetailsPage
import tech.torravel.walkfit.features.workout.ui.tracker.components.pages.WorkoutProgressPage
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction

/**
 * topPadding is applied as bottom padding in every branch, and visibilityTransition must target
 * true to collapse the chrome and false to restore it.
 */
@Composable
internal fun MainScreenContentLambda(
    visibilityTransition: Transition<Boolean>,
    topPadding: Dp,
    onEvent: (WorkoutTrackerEvent) -> Unit,
    state: WorkoutTrackerState.Data.Main,
) {
    // The two branches are exhaustive over the shown state types, so adding a Main subtype means
    // adding a branch here.
    when (state) {
        is WorkoutTrackerState.Data.Main.Pager -> {
            // The pager opens on page 1, the second item, and reads the page count lazily from
            // state.items, so a new items list changes the count without recreating the pager
            // state.
            val pagerState = rememberPagerState(
                initialPage = 1,
                pageCount = { state.items.count() },
            )
            val headerHeight = 56.dp
            // The full panel height is 112dp of content plus 16dp of spacing, and every other
            // height below is derived from it.
            val propertiesMaxHeight = 112.dp + 16.dp
            // When the transition targets true this animates to 0dp, and when it targets false it
            // animates to 128dp; pages pad their bottoms by it so content is never hidden under
            // the panel.
            val mainPropertiesHeight by visibilityTransition.animateDp(
                transitionSpec = { createTweenSpec() },
            ) {
                if (it) 0.dp else propertiesMaxHeight
            }

            Box(modifier = Modifier.fillMaxSize()) {
                // Keys are the item's class name, so each page's saved state follows its item type
                // rather than its index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize(),
                    key = { page -> state.items[page].javaClass.name },
                ) { page ->
                    when (state.items[page]) {
                        is WorkoutTrackerState.Data.Main.Pager.PagerItem.Details -> {
                            // The cast repeats the check made by the when subject, which tests
                            // state.items[page] rather than a bound value.
                            val pageItem = state.items[page]
                                    as WorkoutTrackerState.Data.Main.Pager.PagerItem.Details

                            // Only topPadding is reserved at the bottom here, without
                            // mainPropertiesHeight, so this page does not shrink as the metrics
                            // panel grows.
                            WorkoutExerciseDetailsPage(
                                items = pageItem.items,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .statusBarsPadding()
                                    .padding(top = headerHeight, bottom = topPadding)
                            )
                        }

                        WorkoutTrackerState.Data.Main.Pager.PagerItem.Map -> {
                            // The bottom padding grows with the panel, so with a 128dp panel and
                            // 24dp topPadding the column ends 152dp above the bottom.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(bottom = topPadding + mainPropertiesHeight),
                            ) {
                                // Weight 1f makes the map take whatever height the settings strip
                                // below leaves.
                                ColoredLabel(
                                    text = "Map",
                                    color = Color.Blue,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .noRippleClickable {
                                            onEvent(WorkoutTrackerEvent.MapClick)
                                        },
                                )

                                // This reuses the same transition, so the 56dp settings strip
                                // expands exactly while the metrics panel collapses.
                                visibilityTransition.AnimatedVisibility(
                                    visible = { it },
                                    enter = expandVertically(createTweenSpec()),
                                    exit = shrinkVertically(createTweenSpec()),
                                ) {
                                    ColoredLabel(
                                        text = "Map settings",
                                        color = Color.Magenta,
                                        modifier = Modifier.fillMaxWidth().height(headerHeight),
                                    )
                                }
                            }
                        }

                        is WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress -> {
                            // This page pads for both the header and the animated panel, unlike
                            // the details page.
                            WorkoutProgressPage(
                                state = state.items[page]
                                        as WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .statusBarsPadding()
                                    .padding(top = headerHeight, bottom = topPadding + mainPropertiesHeight)
                            )
                        }
                    }
                }

                // The app bar is visible only while the transition value is false, the opposite of
                // the map settings strip.
                visibilityTransition.AnimatedVisibility(
                    visible = { !it },
                    modifier = Modifier.align(Alignment.TopCenter),
                    enter = fadeIn(createTweenSpec()),
                    exit = fadeOut(createTweenSpec()),
                ) {
                    // The sound toggle goes through rememberDebouncedAction rather than calling
                    // onEvent directly.
                    val onSoundIconClick = rememberDebouncedAction({
                        onEvent(WorkoutTrackerEvent.SoundToggleClick)
                    })
                    val appBarModifier = Modifier
                        .statusBarsPadding()
                        .height(headerHeight)
                        .fillMaxWidth()
                    // The pager state is passed in so the bar can read and drive the same page
                    // position as the pager.
                    WorkoutAppBar(
                        pagerState = pagerState,
                        isSoundEnabled = state.isSoundEnabled,
                        onSoundClick = onSoundIconClick,
                        modifier = appBarModifier,
                    )
                }

                // The value is 1 at rest and falls as a swipe proceeds; an offset fraction of 0.3
                // gives an alpha of 0.7.
                val headerVisibilityState by remember {
                    derivedStateOf { 1f - abs(pagerState.currentPageOffsetFraction) }
                }

                // Проверяем, что свойства не полностью свернулись (mainPropertiesHeight > 0.dp)
                if (headerVisibilityState > 0f && mainPropertiesHeight > 0.dp) {
                    // The panel keeps its full height, and the offset pushes it down by the
                    // collapsed amount: at a 64dp animated height it moves 64dp down, half out of
                    // view.
                    val propertiesModifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(y = propertiesMaxHeight - mainPropertiesHeight)
                        .graphicsLayer { alpha = headerVisibilityState }
                    Box(modifier = propertiesModifier) {
                        // The fixed 128dp height keeps the panel's content from reflowing during
                        // the animation; only its position and alpha change.
                        MainMetricsPanel(
                            state = state.metrics,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = topPadding)
                                .height(propertiesMaxHeight)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }

        // Video mode shows a full-size labelled placeholder, with status bar and bottom insets and
        // no pager, app bar or metrics panel.
        WorkoutTrackerState.Data.Main.VideoPlayer -> {
            val videoModifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(bottom = topPadding)
            ColoredLabel(
                text = "Video Player",
                color = Color.Cyan,
                modifier = videoModifier,
            )
        }
    }
}
