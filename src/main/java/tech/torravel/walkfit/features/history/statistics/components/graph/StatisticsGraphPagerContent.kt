/*
 * Draws the statistics graph section: a full-size horizontal pager sits under a column that holds
 * a navigation header, goal info, paged bars, a y-axis, an optional period selector, a legend and
 * a goal type selector. Three pager states take part: pagerState picks the current item,
 * graphPagerState feeds the navigation header, and navigationState pages the bar groups. The local
 * dailyGoalInfo state links GraphBars and GraphGoalInfo, so a bar tap changes what the goal info
 * shows. All inputs are fixed at construction, and invoke() must run inside composition.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.Divider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.components.PeriodSelector
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * Holds every input the graph section needs as constructor fields, so the caller can build the
 * object once and render it later by calling the instance.
 */
internal class StatisticsGraphPagerContent(
    private val nestedScrollConnection: NestedScrollConnection?,
    private val pagerState: PagerState,
    private val items: PersistentList<StatisticsPerPeriodItem>,
    private val graphPagerState: PagerState,
    private val onNavigate: (Int) -> Unit,
    private val periodRange: PeriodRange,
    private val goalType: GoalType,
    private val units: Units,
    private val onGoalTypeSelected: (GoalType) -> Unit,
    private val showPeriodSelector: Boolean,
    private val onPeriodChanged: (PeriodRange) -> Unit,
    private val navigationState: PagerState,
    private val onDataClick: () -> Unit,
    private val onBarClick: () -> Unit,
) {
    /**
     * The pager APIs used here are marked experimental, so the opt-in is required.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The chart reference stretches over the whole parent, and the legend reference is
            // pinned only to the top, so the column is laid over the chart pager.
            val (chart, legend) = createRefs()

            // This pager's page content is empty; it draws nothing and serves only to lay out and
            // scroll pagerState, whose currentPage then selects currentItem below.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.constrainAs(chart) {
                    // Linking all four sides and using fillToConstraints gives the chart exactly
                    // the parent's size.
                    linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                reverseLayout = true,
                pageNestedScrollConnection = nestedScrollConnection
                    ?: remember(pagerState) {
                        // Used only when the caller passes no connection; it is remembered per
                        // pagerState, so a new default is made only when the state object changes.
                        PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal)
                    },
            ) { }

            Column(
                modifier = Modifier.constrainAs(legend) {
                    top.linkTo(parent.top)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // requiredHeight fixes the header at 48dp even if the incoming constraints are
                // tighter.
                GraphPagerNavigation(
                    items,
                    Modifier
                        .fillMaxWidth()
                        .requiredHeight(48.dp),
                    graphPagerState,
                    onNavigate
                )
                Divider()

                // The page index is clamped to the range of the loaded items
                val currentItem = remember(pagerState.currentPage, items) {
                    // For example, with currentPage 7 and 5 items the index becomes 4. The value
                    // is keyed on both currentPage and items, so it is recomputed when either one
                    // changes.
                    items[pagerState.currentPage.coerceIn(0, items.size - 1)]
                }

                // Box stacks the optional period selector on top of the graph row instead of
                // placing it beside the row.
                Box {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Fails at composition with IllegalStateException when the theme's extra
                        // colors are not WalkExtraColors, because graphLines exists only on that
                        // type.
                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )

                        // Weight 1 gives this column all the row width left after the fixed 54dp
                        // y-axis.
                        Column(
                            modifier = Modifier.weight(1f, fill = true)
                        ) {
                            // Remembered without keys, so the selection survives page changes; it
                            // starts from a default StatisticsDailyGoalInfo and is replaced only
                            // through the GraphBars callback, while GraphGoalInfo and GraphBars
                            // both read it.
                            var dailyGoalInfo by remember { mutableStateOf(StatisticsDailyGoalInfo()) }

                            // The height grows with font scale: 64.sp becomes 64dp at font scale
                            // 1, so the box is 72dp tall, and becomes 96dp at font scale 1.5, so
                            // the box is 104dp tall.
                            BoxWithConstraints(
                                modifier = Modifier
                                    .height(with(LocalDensity.current) { 64.sp.toDp() } + 8.dp)
                                    .fillMaxWidth()
                            ) {
                                GraphGoalInfo(
                                    periodRange = periodRange,
                                    units = units,
                                    dailyGoalInfo = dailyGoalInfo,
                                    item = currentItem,
                                    onClick = onDataClick
                                )
                            }

                            // The bar pager has the same 185dp height as the y-axis, and it uses
                            // reverseLayout like the chart pager so both page in the same
                            // direction.
                            HorizontalPager(
                                state = navigationState,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(185.dp)
                                    .drawBehind {
                                        // Draws a baseline along the bottom edge in the theme's
                                        // graphLines color, behind the bars.
                                        drawLine(
                                            color = extraColors.graphLines,
                                            start = Offset(0f, size.height),
                                            end = Offset(size.width, size.height)
                                        )
                                    },
                                reverseLayout = true,
                            ) { page ->
                                GraphBars(
                                    items = items,
                                    page = page,
                                    currentPage = pagerState.currentPage,
                                    dailyGoalInfo = dailyGoalInfo,
                                    onDailyGoalInfoChanged = {
                                        dailyGoalInfo = it
                                        onBarClick()
                                    }
                                )
                            }
                        }

                        // The axis values are kept in their own state and start empty, so the axis
                        // shows no labels until the effect below has run once.
                        var yAxisValues by remember { mutableStateOf<PersistentSet<Int>>(persistentSetOf()) }
                        // The effect restarts whenever currentItem changes and copies that item's
                        // yAxisValues, so the axis follows the selected page.
                        LaunchedEffect(currentItem) {
                            yAxisValues = currentItem.yAxisValues
                        }

                        // The fixed 54dp width is what the weighted column leaves room for, and
                        // bottom alignment with the 185dp height lines the axis up with the bar
                        // pager.
                        GraphYAxis(
                            yAxisValues,
                            Modifier
                                .height(185.dp)
                                .width(54.dp)
                                .align(Alignment.Bottom)
                                .padding(start = 4.dp, end = 4.dp, bottom = 20.dp)
                        )
                    }

                    // When shown, the selector takes 30% of the width at the top-right corner of
                    // the Box and overlaps the goal info row.
                    if (showPeriodSelector) {
                        PeriodSelector(
                            periodRange,
                            onPeriodChanged,
                            Modifier
                                .padding(8.dp)
                                .fillMaxWidth(0.3f)
                                .align(Alignment.TopEnd)
                        )
                    }
                }

                // The legend gets the same period, goal type and units as the graph and is
                // centered horizontally in the column.
                GraphLegend(
                    periodRange,
                    goalType,
                    units,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp, bottom = 20.dp)
                        .padding(horizontal = 16.dp)
                )

                // Taps are passed straight to onGoalTypeSelected; the selected goalType only
                // changes when the caller supplies a new instance.
                GoalTypeSelector(
                    goalType,
                    onGoalTypeSelected,
                    Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .height(32.dp)
                )
            }
        }
    }

}
