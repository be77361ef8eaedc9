/*
 * The page's daily goals and y-axis values are collected as state and turned into a fresh list of
 * animated items whenever the goals change. Two effects drive those animators: one grows the bars
 * and the goal line and recolours them, and one moves the selection marker. The Canvas reads the
 * animators' current values on each draw. The selection state is shared by every page and is
 * written back only through onSelectedDailyGoalInfoChange. Only the page equal to selectedItem
 * dims its other bars or animates and draws the marker.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_material2.theme.extra.extraColors
import tech.torravel.fitapps_compose_material2.theme.extra.extraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem

/**
 * One page of the statistics graph: a bar per daily goal of [item], scaled to the top of its y
 * axis, a goal line that comes in from [prevItem]'s last goal and goes out to [nextItem]'s first,
 * grid lines, and x-axis labels in a 20dp band at the bottom. Taps and drags pick a bar into the
 * shared daily-goal selection; on the page of [selectedItem] the selection's marker is drawn and
 * its animators follow it.
 */
@Composable
internal fun GraphPageItem(
    item: StatisticsPerPeriodItem,
    prevItem: StatisticsPerPeriodItem?,
    nextItem: StatisticsPerPeriodItem?,
    selectedItem: StatisticsPerPeriodItem?,
    selectedDailyGoalInfoState: State<StatisticsDailyGoalInfo>,
    onSelectedDailyGoalInfoChange: (StatisticsDailyGoalInfo) -> Unit,
    onItemSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val extraColors = MaterialTheme.colors.extraColors<WalkExtraColors>()
    val labelStyle = MaterialTheme.typography.extraTypography<WalkExtraTypography>().captionSmall
    val locale = LocalConfiguration.current.locales[0]
    val textMeasurer = rememberTextMeasurer()
    // The pages are compared by equality. With a null selectedItem, no page counts as selected.
    val isSelectedPage = item == selectedItem

    val dailyGoals by item.dailyGoals.collectAsState()
    val yAxisValues by item.yAxisValues.collectAsState()
    // Keying remember on prevItem keeps the fallback MutableStateFlow(null) stable across
    // recompositions, so collectAsState does not resubscribe each time. A missing neighbour yields
    // null goals.
    val prevGoals by remember(prevItem) { prevItem?.dailyGoals ?: MutableStateFlow(null) }.collectAsState()
    val nextGoals by remember(nextItem) { nextItem?.dailyGoals ?: MutableStateFlow(null) }.collectAsState()
    // The top of the y axis is the value a full-height bar stands for.
    val maxValue = yAxisValues?.maxOrNull()?.takeIf { it > 0f }

    // Null daily goals are treated as an empty page.
    val goals = dailyGoals.orEmpty().toPersistentList()
    // Labels are rebuilt only when the goals, the locale or the item change. An empty page gets no
    // labels, and xAxisValues is never called for it.
    val labels = remember(goals, locale, item) {
        if (goals.isEmpty()) persistentListOf() else xAxisValues(goals, locale, item)
    }
    // Each change of goals creates new Animatables starting at 0 and the active colour, so new
    // data grows from the bottom instead of from the old heights.
    val animItems = remember(goals) {
        goals.map {
            GraphAnimator.AnimGraphItem(
                dailyGoal = it,
                valueProgress = Animatable(0f),
                goalProgress = Animatable(0f),
                valueColor = Animatable(extraColors.activeBar),
            )
        }.toPersistentList()
    }
    // These two survive changes of goals, so the goal line's edge segments move from their
    // previous height rather than resetting.
    val prevGoalAnimator = remember { Animatable(0f) }
    val nextGoalAnimator = remember { Animatable(0f) }

    // Bars and goals grow to their share of the axis; while a bar is picked on this page the other
    // bars fade to the inactive colour. Reached goals show in the goal colour.
    LaunchedEffect(animItems, maxValue, prevGoals, nextGoals, isSelectedPage) {
        // Without a positive axis top nothing is animated, which avoids dividing by zero, and
        // every animator keeps its last value.
        val max = maxValue ?: return@LaunchedEffect
        // For example, a previous page ending on a goal of 6000 with a max of 8000 animates to
        // 0.75. A missing neighbour or an empty list targets 0.
        launch { prevGoalAnimator.animateTo((prevGoals?.lastOrNull()?.goal ?: 0.0).toFloat() / max) }
        launch { nextGoalAnimator.animateTo((nextGoals?.firstOrNull()?.goal ?: 0.0).toFloat() / max) }
        // Each animation runs in its own coroutine so they all run at once. A change to any effect
        // key cancels them and starts over from the current values.
        animItems.forEach { animItem ->
            val goal = animItem.dailyGoal
            // The unchecked cast relies on valueProgress holding the Float Animatable built above
            // for this item.
            @Suppress("UNCHECKED_CAST")
            launch { (animItem.valueProgress as Animatable<Float, AnimationVector1D>).animateTo(goal.value.toFloat() / max) }
            @Suppress("UNCHECKED_CAST")
            launch { (animItem.goalProgress as Animatable<Float, AnimationVector1D>).animateTo(goal.goal.toFloat() / max) }
        }
        // collectLatest cancels the colour animations still running for an older selection. The
        // collection never ends on its own, so it lasts until an effect key changes.
        snapshotFlow { selectedDailyGoalInfoState.value }.collectLatest { info ->
            animItems.forEach { animItem ->
                val goal = animItem.dailyGoal
                val color = when {
                    // Dimming is checked first, so on the selected page a reached goal that is not
                    // the picked date still turns inactive. Other pages never dim.
                    isSelectedPage && info.show && info.dailyGoal?.date != goal.date -> extraColors.inactiveBar
                    // A goal of 0 never counts as reached, even though the value is at least 0.
                    goal.goal > 0 && goal.value >= goal.goal -> extraColors.goalLine
                    else -> extraColors.activeBar
                }
                @Suppress("UNCHECKED_CAST")
                launch { (animItem.valueColor as Animatable<Color, AnimationVector4D>).animateTo(color) }
            }
        }
    }

    // The selection's marker fades in or out with show and slides to the picked bar.
    LaunchedEffect(isSelectedPage) {
        // On unselected pages this effect ends at once, and it restarts when isSelectedPage
        // changes.
        if (!isSelectedPage) return@LaunchedEffect
        // The fade is launched inside the collector block, so a new selection cancels both the
        // fade and the slide before starting new ones.
        snapshotFlow { selectedDailyGoalInfoState.value }.collectLatest { info ->
            launch { info.showAnimator.animateTo(if (info.show) 1f else 0f) }
            info.xOffsetAnimator.animateTo(info.xOffset)
        }
    }

    // detectItemSelect is keyed on animItems, so its gesture handling restarts whenever the goals
    // rebuild that list.
    Canvas(
        modifier = modifier.detectItemSelect(
            goalInfo = selectedDailyGoalInfoState,
            setGoalInfo = onSelectedDailyGoalInfoChange,
            onItemSelect = onItemSelect,
            items = animItems,
        )
    ) {
        val bottomPadding = 20.dp.toPx()
        // The 20dp band under the plot holds only the labels. The bars, the grid and the goal line
        // use plotHeight.
        val plotHeight = size.height - bottomPadding
        // Five grid lines split the plot into four bands, the last one on its bottom edge.
        repeat(5) { index ->
            val y = plotHeight / 4 * index
            drawLine(extraColors.gridLine, Offset(0f, y), Offset(size.width, y), strokeWidth = 1.dp.toPx())
        }
        // The grid is still drawn for an empty page. The return comes before the division by the
        // item count.
        if (animItems.isEmpty()) return@Canvas
        val slot = size.width / animItems.size
        // For example, 350px wide with 7 items gives a slot of 50 and a bar width of 25, unless
        // 12dp in pixels is smaller.
        val barWidth = (slot / 2f).coerceAtMost(12.dp.toPx())
        // A progress of 1 maps to y 0 and a progress of 0 maps to plotHeight. Values outside 0..1
        // are clamped, so a bar above the axis top stops at the top edge.
        fun yOf(progress: Float) = (plotHeight - plotHeight * progress).coerceIn(0f, plotHeight)

        // The path starts half a slot left of the canvas, one slot before the first bar's centre,
        // at the previous page's last goal height.
        val goalPath = Path().apply { moveTo(-slot / 2f, yOf(prevGoalAnimator.value)) }
        animItems.forEachIndexed { index, animItem ->
            val x = slot * index + slot / 2f
            val valueProgress = animItem.valueProgress.value as Float
            // Empty periods and zero values draw no bar, but they still add a point to the goal
            // line below.
            if (animItem.dailyGoal !is StatisticsDailyGoalPeriodItem.Empty && valueProgress > 0f) {
                // Both ends stop half a bar width above the baseline so the round cap ends on it.
                // Clamping the start means a tiny value draws a round dot instead of dipping below
                // the baseline.
                drawLine(
                    color = animItem.valueColor.value as Color,
                    start = Offset(x, yOf(valueProgress).coerceAtMost(plotHeight - barWidth / 2f)),
                    end = Offset(x, plotHeight - barWidth / 2f),
                    strokeWidth = barWidth,
                    cap = StrokeCap.Round,
                )
            }
            // Every slot adds a point, including Empty ones, so the line always spans all slots.
            goalPath.lineTo(x, yOf(animItem.goalProgress.value as Float))
            // Labels are matched to slots by index, so a shorter label list leaves the later slots
            // unlabelled.
            labels.getOrNull(index)?.let { label ->
                val measured = textMeasurer.measure(AnnotatedString(label), labelStyle)
                // The label is centred on its slot horizontally and centred in the bottom band
                // vertically.
                drawText(
                    textLayoutResult = measured,
                    color = extraColors.textSecondary,
                    topLeft = Offset(
                        x - measured.size.width / 2f,
                        plotHeight + (bottomPadding - measured.size.height) / 2f,
                    ),
                )
            }
        }
        // The line ends half a slot past the right edge, at the next page's first goal height.
        goalPath.lineTo(size.width + slot / 2f, yOf(nextGoalAnimator.value))
        drawPath(
            path = goalPath,
            color = extraColors.goalLine,
            style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round),
        )

        // The picked bar's marker, faded by the selection's show animator.
        val info = selectedDailyGoalInfoState.value
        // The marker keeps drawing while it fades out and disappears only when the show animator
        // reaches 0.
        if (isSelectedPage && info.showAnimator.value > 0f) {
            // The marker runs from 4dp above the canvas top down to 3.5dp above the baseline.
            drawLine(
                color = extraColors.activeBar.copy(alpha = info.showAnimator.value),
                start = Offset(info.xOffsetAnimator.value, -4.dp.toPx()),
                end = Offset(info.xOffsetAnimator.value, plotHeight - 3.5.dp.toPx()),
                strokeWidth = 3.dp.toPx(),
                cap = StrokeCap.Round,
            )
        }
    }
}
