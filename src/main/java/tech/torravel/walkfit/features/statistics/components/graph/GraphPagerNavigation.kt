/*
 * Shows a swipeable strip of period labels, one page per entry in items, with two arrow buttons
 * overlaid at the row's edges. A single PagerState drives the pager, moves it when an arrow is
 * clicked, and decides which arrow is enabled. Index 0 is always treated as the current period and
 * gets a relative label such as the last seven days, while every other index gets a date-based
 * label. Each click reports the target index to the caller first and then animates the scroll,
 * both inside the same coroutine.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.format
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

/**
 * The caller may pass its own PagerState to observe or drive the page, and its page count should
 * match items.size so that items[index] stays within bounds.
 */
@ExperimentalFoundationApi
@Composable
internal fun GraphPagerNavigation(
    items: PersistentList<StatisticsPerPeriodItem>,
    onPagerNavigationClick: (Int) -> Unit,
    modifier: Modifier,
    state: PagerState = rememberPagerState(pageCount = { items.size }),
) {
    Box(modifier = modifier) {
        // With reverseLayout, page 0 is placed at the layout's end, and pages with higher indices
        // come in from the opposite side.
        HorizontalPager(state = state, reverseLayout = true) { index ->
            val isCurrentPeriod = index == 0
            // Only page 0 takes the current-period label branch.
            GraphPeriodItem(
                modifier = Modifier.fillMaxSize(),
                isCurrent = isCurrentPeriod,
                item = items[index],
            )
        }

        // The Row is declared after the pager inside the Box, so it is drawn on top and the
        // buttons cover the pager's edges.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // This scope is tied to this composition, so a scroll that is still running is
            // cancelled when the Row leaves the composition.
            val coroutineScope = rememberCoroutineScope()
            val colors = MaterialTheme.colors

            // This start-side button moves to the next higher index. Its gradient runs from the
            // opaque background to transparent, so the pager content fades out beneath it, and
            // aspectRatio keeps the button square at the full row height.
            WalkIconButtonResource(
                modifier = Modifier
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                colors.background,
                                colors.background.copy(alpha = 0f),
                            ),
                        ),
                    )
                    .padding(start = 12.dp, end = 48.dp)
                    .fillMaxHeight()
                    .aspectRatio(1f),
                onClick = {
                    coroutineScope.launch {
                        // The target is clamped to the last index. For example, with 5 items, page
                        // 3 goes to 4, and page 4 stays at 4, although the button is already
                        // disabled there.
                        val nextPage = (state.currentPage + 1).coerceAtMost(items.size - 1)
                        // The callback fires before the animation starts, so the caller sees the
                        // new index while currentPage still holds the old one.
                        onPagerNavigationClick(nextPage)
                        state.animateScrollToPage(nextPage)
                    }
                },
                iconRes = R.drawable.ic_stats_right_arrow,
                enabled = state.currentPage < items.size - 1,
            )

            // This end-side button mirrors the first one: its gradient runs the other way, and it
            // moves toward index 0.
            WalkIconButtonResource(
                modifier = Modifier
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                colors.background.copy(alpha = 0f),
                                colors.background,
                            ),
                        ),
                    )
                    .padding(start = 48.dp, end = 12.dp)
                    .fillMaxHeight()
                    .aspectRatio(1f),
                onClick = {
                    coroutineScope.launch {
                        // The target is clamped at 0. For example, page 2 goes to 1, and page 0
                        // stays at 0, where this button is disabled.
                        val previousPage = (state.currentPage - 1).coerceAtLeast(0)
                        onPagerNavigationClick(previousPage)
                        state.animateScrollToPage(previousPage)
                    }
                },
                iconRes = R.drawable.ic_stats_left_arrow,
                enabled = state.currentPage > 0,
            )
        }
    }
}

/**
 * Builds the single-line caption for one page; it shows a relative phrase for the current period
 * and formatted dates for any other period.
 */
@Composable
private fun GraphPeriodItem(
    isCurrent: Boolean,
    item: StatisticsPerPeriodItem,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The 108dp horizontal padding narrows the area where the caption is centred.
        Box(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(horizontal = 108.dp),
            contentAlignment = Alignment.Center,
        ) {

            val text = if (isCurrent) {
                when (item.periodRange) {
                    // The same string resource serves both week and month, with 7 or 30 passed as
                    // its format argument.
                    PeriodRange.Week -> stringResource(
                        id = R.string.statistics_graph_last_period,
                        7,
                    )
                    PeriodRange.Month -> stringResource(
                        id = R.string.statistics_graph_last_period,
                        30,
                    )

                    PeriodRange.Year -> stringResource(
                        id = R.string.statistics_graph_this_year,
                    )

                    // Day periods get no caption in either branch.
                    PeriodRange.Day -> ""
                }
            } else {
                when (item.periodRange) {
                    // Formatting runs again only when the start or end date changes, not on every
                    // recomposition.
                    PeriodRange.Week -> remember(key1 = item.startDate, key2 = item.endDate) {
                        // The year is left off the start date only when both ends fall in the same
                        // year, and the end date always shows it.
                        val sameYear = item.startDate.year == item.endDate.year
                        val start = item.startDate.format(if (sameYear) "d MMM" else "d MMM yyyy")
                        val end = item.endDate.format("d MMM yyyy")
                        "$start - $end"
                    }
                    PeriodRange.Month -> remember(key1 = item.startDate) {
                        item.startDate.format("MMMM yyyy")
                    }
                    PeriodRange.Year -> remember(key1 = item.startDate) {
                        item.startDate.format("yyyy")
                    }
                    PeriodRange.Day -> ""
                }
            }

            MediumContentAlphaProvider {
                MaterialTheme.typography
                // The theme must provide a WalkExtraTypography here; any other instance, or none
                // at all, makes this throw while composing.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                    )
                Text(
                    text = text,
                    maxLines = 1,
                    style = typography.captionLarge,
                )
            }
        }
    }
}
