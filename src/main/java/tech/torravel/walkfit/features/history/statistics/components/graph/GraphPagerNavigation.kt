/*
 * Draws the paged title strip above a statistics graph, with one page per entry of a list of
 * periods. GraphPagerNavigation lays a horizontal pager of GraphPeriodItem titles under a row
 * holding two chevron buttons. Each button works out the neighbouring page index, passes it to
 * onPagerNavigationClick, and then jumps the shared PagerState there. GraphPeriodItem picks the
 * title text: page 0 gets a relative label, and every other page gets a formatted date range,
 * month or year taken from its item.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.format
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * The default state reads items.size through a lambda, so its page count follows the list. Pages
 * index straight into items, so a caller-supplied PagerState must not report more pages than items
 * holds.
 */
@Composable
internal fun GraphPagerNavigation(
    items: PersistentList<StatisticsPerPeriodItem>,
    modifier: Modifier = Modifier,
    pagerState: PagerState = rememberPagerState(pageCount = { items.size }),
    onPagerNavigationClick: (Int) -> Unit
) {
    Box(modifier = modifier) {
        // With reverseLayout, page 0 sits at the right end and higher indices lie to its left, so
        // the left chevron increases the page. Only page 0 is flagged as current.
        HorizontalPager(
            state = pagerState,
            pageContent = { page ->
                GraphPeriodItem(
                    isCurrent = page == 0,
                    item = items[page],
                    modifier = Modifier.fillMaxSize(),
                )
            },
            reverseLayout = true,
        )

        // The Row fills the same Box as the pager and is drawn over it, and SpaceBetween pushes
        // the two buttons to opposite edges.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val coroutineScope = rememberCoroutineScope()
            // This is false on the last page and also for an empty list. For example, with 3 items
            // on page 2, 2 < 2 is false; with 0 items, 0 < -1 is false.
            val showNext = pagerState.currentPage < items.size - 1
            // The background is applied before the padding, so the gradient covers the whole
            // padded area. It fades from opaque surface at the outer edge to transparent over the
            // 48dp inner padding.
            WalkIconButton(
                onClick = {
                    coroutineScope.launch {
                        // With 3 items, page 1 becomes 2, and page 2 stays at 2.
                        val newPage =
                            (pagerState.currentPage + 1).coerceAtMost(items.size - 1)
                        // The caller hears of the target page before the pager moves. scrollToPage
                        // is a suspend call that jumps without animation, which is why this runs
                        // inside the launched coroutine.
                        onPagerNavigationClick(newPage)
                        pagerState.scrollToPage(newPage)
                    }
                },
                iconResId = R.drawable.ic_chevron_left_24,
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf<Color>(
                                MaterialTheme.colors.surface,
                                MaterialTheme.colors.surface.copy(alpha = 0f),
                            )
                        )
                    )
                    .padding(start = 12.dp, end = 48.dp)
                    .fillMaxHeight()
                    .aspectRatio(1f),
                enabled = showNext,
            )
            // This is false on page 0, the current period, so the right chevron cannot go past it.
            val showPrevious = pagerState.currentPage > 0
            WalkIconButton(
                onClick = {
                    coroutineScope.launch {
                        // The floor of 0 keeps the index valid even if a click arrives while
                        // already on page 0.
                        val newPage = (pagerState.currentPage - 1).coerceAtLeast(0)
                        onPagerNavigationClick(newPage)
                        pagerState.scrollToPage(newPage)
                    }
                },
                iconResId = R.drawable.ic_chevron_right_24,
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf<Color>(
                                MaterialTheme.colors.surface.copy(alpha = 0f),
                                MaterialTheme.colors.surface,
                            )
                        )
                    )
                    .padding(start = 48.dp, end = 12.dp)
                    .fillMaxHeight()
                    .aspectRatio(1f),
                enabled = showPrevious,
            )
        }
    }
}

/**
 * Shows a single-line, 48dp-high title for one period, styled with the periodTitle style from the
 * app's extra typography.
 */
@Composable
private fun GraphPeriodItem(
    isCurrent: Boolean,
    item: StatisticsPerPeriodItem,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The 108dp horizontal inset leaves room at each side for the chevron buttons that overlay
        // this strip.
        Box(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(horizontal = 108.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = when {
                    // On the current page the label is relative: Week passes 7 and Month passes 30
                    // into the same string resource. Day shows an empty title in both branches.
                    isCurrent -> when (item.periodRange) {
                        PeriodRange.Day -> ""
                        PeriodRange.Week -> stringResource(R.string.statistics_period_last_days, 7)
                        PeriodRange.Month -> stringResource(R.string.statistics_period_last_days, 30)
                        PeriodRange.Year -> stringResource(R.string.statistics_period_last_year)
                    }

                    else -> when (item.periodRange) {
                        PeriodRange.Day -> ""
                        PeriodRange.Week -> {
                            // The result is keyed on both dates, so the range string is rebuilt
                            // only when either date changes. When both dates fall in the same
                            // year, only the end shows the year, as in "d MMM - d MMM YYYY". When
                            // they fall in different years, both ends carry it.
                            remember(item.startDate, item.endDate) {
                                buildString {
                                    append(
                                        item.startDate.format(
                                            if (item.startDate.year == item.endDate.year) {
                                                "d MMM"
                                            } else {
                                                "d MMM yyyy"
                                            }
                                        )
                                    )
                                    append(" - ")
                                    append(item.endDate.format("d MMM yyyy"))
                                }
                            }
                        }

                        // Month and Year titles come from startDate alone, so endDate has no
                        // effect on them.
                        PeriodRange.Month -> remember(item.startDate) {
                            item.startDate.format("MMMM yyyy")
                        }

                        PeriodRange.Year -> remember(item.startDate) {
                            item.startDate.format("yyyy")
                        }
                    }
                },
                maxLines = 1,
                style = run {
                    MaterialTheme.typography
                    // The theme must provide the app's own extra typography set
                    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    extraTypography.periodTitle
                },
            )
        }
    }
}

/**
 * Previews a non-current week ending today, which takes the date-range branch.
 */
@Preview
@Composable
private fun GraphPeriodItemPreview() {
    GreyTheme {
        GraphPeriodItem(
            isCurrent = false,
            item = StatisticsPerPeriodItem(
                periodRange = PeriodRange.Week,
                startDate = LocalDate.now().minusDays(6),
                endDate = LocalDate.now(),
            ),
        )
    }
}

/**
 * With an empty list the pager has no pages, and both buttons render disabled because showNext and
 * showPrevious are both false.
 */
@Preview
@Composable
private fun PagerNavigationButtonsPreview() {
    GreyTheme {
        GraphPagerNavigation(
            items = persistentListOf(),
            onPagerNavigationClick = {},
        )
    }
}
