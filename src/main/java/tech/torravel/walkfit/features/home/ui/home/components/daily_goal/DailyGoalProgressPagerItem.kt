/*
 * Draws the home screen's daily goal card. A crossfading background for the current day period
 * sits behind a blurred secondary-metrics panel, and a horizontal pager of per-day items lies on
 * top. One LaunchedEffect keeps the pager and the selected day in `data` in step both ways: a user
 * swipe reports the swiped item through onPageChange, and a selection change in new data animates
 * the pager to that day. findSelectedPageIndex turns the selected date into a page index for both
 * directions. applyPageTransition slides and fades each page based on the pager's scroll offset.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeChild
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.calculateEndPx
import tech.torravel.fitapps_compose_core.extensions.calculateStartPx
import tech.torravel.fitapps_compose_core.utils.RoundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import java.time.LocalDate
import tech.torravel.walkfit.features.home.ui.home.model.DailyGoalBadgeState
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import kotlin.math.absoluteValue

@Composable
fun DailyGoalProgressPagerItem(
    data: HomeScreenItem.DailyGoalProgressPager,
    onBadgeClick: (LocalDate, DailyGoalBadgeState) -> Unit,
    onPageChange: (HomeScreenItem.DailyGoalProgressPager.DailyGoalItem) -> Unit,
    onSourceClick: () -> Unit,
    onConnectSourceClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(bottomStart = 30.dp))
            .fillMaxSize(),
    ) {

        // The same HazeState is given to the background as hazeSource and to the metrics panel as
        // hazeChild, so the panel blurs whatever the crossfade draws beneath it.
        val hazeState = remember { HazeState() }

        Crossfade(
            targetState = data.dayPeriod,
            modifier = Modifier
                .matchParentSize()
                .hazeSource(state = hazeState),
            label = "motion background period change",
            content = { period -> progressPagerItemLambda(period) }
        )

        val pagerState = rememberPagerState { data.items.size }

        val metricContentPadding = remember {
            PaddingValues(start = 56.dp, top = 36.dp, end = 56.dp, bottom = 146.dp)
        }

        // These flows are remembered so recomposition does not recreate them while the effect
        // below is collecting.
        val currentPageFlow = remember { snapshotFlow { pagerState.currentPage } }
        val isScrollInProgressFlow = remember { snapshotFlow { pagerState.isScrollInProgress } }

        // rememberUpdatedState lets dataFlow and the collectors read the latest data without
        // restarting the effect.
        val currentData by rememberUpdatedState(data)
        val dataFlow = remember { snapshotFlow { currentData } }

        // The effect is keyed only on pagerState, so it runs once per pager. It first jumps,
        // without animation, to the selected day, then starts the two collectors that sync the
        // pager and the selection.
        LaunchedEffect(pagerState) {
            val selectedPageIndex = findSelectedPageIndex(currentData)
            if (selectedPageIndex != -1) {
                pagerState.scrollToPage(selectedPageIndex, 0f)
            }

            // Emits true when a drag starts and false once scrolling has settled
            val isDraggingFlow = combine(
                pagerState.interactionSource.interactions,
                isScrollInProgressFlow,
            ) { interaction, isScrollInProgress ->
                when {
                    // Any drag start counts as dragging, even while a previous scroll is still
                    // running.
                    interaction is DragInteraction.Start -> true
                    // Once scrolling has stopped, any emission maps to false. Other cases, such as
                    // a drag stop during a fling, give null and are filtered out, so dragging
                    // stays true until the pager settles.
                    !isScrollInProgress -> false
                    else -> null
                }
            }.filterNotNull()

            // Pages swiped by the user are reported back as the newly selected item
            val userSelectedPageFlow = combine(
                isDraggingFlow,
                currentPageFlow.drop(1),
                dataFlow.map { findSelectedPageIndex(it) },
            ) { isDragging, page, selectedIndex ->
                if (isDragging && page != selectedIndex) page else null
            }
                .distinctUntilChanged()
                .filterNotNull()

            // drop(1) skips the page the pager is on when collection starts, so the initial
            // scrollToPage is never reported. Example: the selected index is 2 and the user drags
            // to page 1, so 1 is emitted. Once new data makes 1 the selected index, combine yields
            // null. Because distinctUntilChanged runs before filterNotNull, a later swipe back to
            // the same page still passes.
            launch {
                userSelectedPageFlow.collect { page ->
                    currentCoroutineContext().ensureActive()
                    // Indexes into currentData so the item comes from the latest list.
                    onPageChange(currentData.items[page])
                }
            }

            // Selection changes coming from outside scroll the pager to the matching page
            val selectedIndexFlow = dataFlow
                .map { findSelectedPageIndex(it) }
                .distinctUntilChanged()
                .drop(1)

            // Skipping the first distinct index avoids re-scrolling to the page the initial
            // scrollToPage already set.
            launch {
                selectedIndexFlow.collect { index ->
                    currentCoroutineContext().ensureActive()
                    // Nothing happens when the date is not found (-1) or the pager is already
                    // there. For example, after a user swipe the returned selection matches
                    // currentPage, so no animation runs.
                    if (index != -1 && index != pagerState.currentPage) {
                        pagerState.animateScrollToPage(index, animationSpec = tween())
                    }
                }
            }
        }

        // Throws if the theme does not provide WalkExtraShapes in LocalExtraShapes.
        val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        DailyGoalSecondaryMetricsItem(
            data = data.selectedDayInfo,
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomCenter)
                .clip(extraShapes.semiLarge)
                .hazeChild(
                    state = hazeState,
                    style = HazeStyle(
                        tint = HazeTint(Color.Black.copy(alpha = 0.1f)),
                        blurRadius = 10.dp,
                    )
                )
                .zIndex(
                    remember(data.items) {
                        // The pager uses zIndex 1f. The panel normally draws above it at 2f, but
                        // drops to 0.5f, below the pager, whenever any item is MissingDataSource.
                        if (data.items.any { it is HomeScreenItem.DailyGoalProgressPager.DailyGoalItem.MissingDataSource }) 0.5f
                        else 2f
                    }
                )
        )

        // With reverseLayout, index 0 sits at the trailing end and higher indices lie toward the
        // start.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f),
            contentPadding = contentPadding,
            reverseLayout = true,
        ) { page ->
            when (val item = data.items[page]) {
                is HomeScreenItem.DailyGoalProgressPager.DailyGoalItem.Steps -> {
                    // derivedStateOf recomposes this page only when its selected state flips, not
                    // on every currentPage change. Only the selected page animates its steps.
                    val isSelected by remember {
                        derivedStateOf { page == pagerState.currentPage }
                    }
                    // The paddings are converted to pixels during composition so the graphicsLayer
                    // block can use plain floats.
                    val startPadding = metricContentPadding.calculateStartPx()
                    val endPadding = metricContentPadding.calculateEndPx()
                    DailyGoalStepsItem(
                        currentSteps = item.steps,
                        targetSteps = item.goal,
                        badgeState = item.badgeState,
                        onBadgeClick = { onBadgeClick(item.date, it) },
                        source = item.selectedSource,
                        onSourceClick = onSourceClick,
                        modifier = Modifier
                            .padding(metricContentPadding)
                            .then(
                                Modifier.graphicsLayer {
                                    // A minAlpha of 1f makes step pages slide without fading.
                                    applyPageTransition(pagerState, page, startPadding, endPadding, 1f)
                                }
                            ),
                        animate = isSelected,
                    )
                }
                is HomeScreenItem.DailyGoalProgressPager.DailyGoalItem.MissingDataSource -> {
                    val missingSourcePadding = remember {
                        PaddingValues(start = 16.dp, top = 34.dp, end = 16.dp, bottom = 16.dp)
                    }
                    val startPadding = missingSourcePadding.calculateStartPx()
                    val endPadding = missingSourcePadding.calculateEndPx()
                    // Missing-source pages use their own tighter padding. They also fade down to
                    // half opacity as they move away from the centre.
                    MissingDataSourceItem(
                        onConnectClick = onConnectSourceClick,
                        modifier = Modifier
                            .padding(missingSourcePadding)
                            .fillMaxSize()
                            .then(
                                Modifier.graphicsLayer {
                                    applyPageTransition(pagerState, page, startPadding, endPadding, 0.5f)
                                }
                            )
                    )
                }
            }
        }
    }
}

/**
 * Returns the first item whose date equals the selected day's date, or -1 when none matches. Both
 * callers above treat -1 as "do not scroll".
 */
fun findSelectedPageIndex(data: HomeScreenItem.DailyGoalProgressPager): Int =
    data.items.indexOfFirst { item ->
        val date = when (item) {
            is HomeScreenItem.DailyGoalProgressPager.DailyGoalItem.Steps -> item.date
            is HomeScreenItem.DailyGoalProgressPager.DailyGoalItem.MissingDataSource -> item.date
        }
        date == data.selectedDayInfo.date
    }

private fun GraphicsLayerScope.applyPageTransition(
    pagerState: PagerState,
    page: Int,
    startPadding: Float,
    endPadding: Float,
    minAlpha: Float,
) {
    // pageOffset is how many pages this page is from the visible position, including the partial
    // swipe. Example: currentPage 2, page 1, fraction 0.3 gives 1.3.
    val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
    // The fade is capped at one page away. With minAlpha 0.5, an offset of 0.4 gives alpha 0.8,
    // and any offset of 1 or more gives 0.5.
    val fraction = pageOffset.absoluteValue.coerceIn(0f, 1f)
    // Translation is not clamped, so it grows with distance. Positive offsets shift by the start
    // padding and the rest by the end padding.
    translationX = pageOffset * if (pageOffset > 0f) startPadding else endPadding
    alpha = 1f - fraction * (1f - minAlpha)
}
