/*
 * Draws one page of a statistics graph on a Compose Canvas: a bar per slot, a goal line that runs
 * from the previous period's goal through each slot to the next period's goal, and dashed grid
 * lines with labels in a band along the bottom. GraphPageItem keeps the current GraphAnimator and
 * an optional selected-period animator in state. PopulateGraph launches populateGraphEffect with
 * callbacks that overwrite those two states. The draw lambda reads the states when it draws, and
 * taps are mapped to a slot index by splitting the canvas width into equal slots.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_compose_core.extensions.dpToPx
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.secondaryContentColor
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.shared.utils.rememberAction

/**
 * Throws IllegalStateException while composing if the extra typography or colors provided are not
 * the Walk variants. A tap is reported through onDailyGoalInfoSelected or onShowTooltipClick; this
 * function never writes the selection state itself.
 */
@Composable
internal fun GraphPageItem(
    animate: Boolean,
    item: StatisticsPerPeriodItem,
    prevItem: StatisticsPerPeriodItem?,
    nextItem: StatisticsPerPeriodItem?,
    selectedDailyGoalInfoState: State<SelectedDailyGoalInfo?>,
    onDailyGoalInfoSelected: (SelectedDailyGoalInfo?) -> Unit,
    onShowTooltipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MaterialTheme.typography
    val labelTextStyle: TextStyle = (LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )).graphLabel
    MaterialTheme.colors
    val gridLineColor: Color = (LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )).gridLine
    MaterialTheme.colors
    val reachedGoalGradientTopColor: Color = (LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )).reachedGoalGradientTop
    MaterialTheme.colors
    val goalLineColor: Color = (LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )).goalLine
    // Height of the label band below the graph. drawGraph insets by it, and drawLabels uses it as
    // the maximum label height and centres text inside it.
    val bottomPadding: Float = 20.dpToPx()
    val textMeasurer = rememberTextMeasurer()
    val donutInnerContentColor: Color = secondaryContentColor()

    // Remembered with no keys, so it lives across item changes. Until the effect supplies a real
    // animator, the empty lists make drawGraph return early and drawLabels draw nothing.
    val graphAnimator: MutableState<GraphAnimator> = remember {
        mutableStateOf(
            GraphAnimator(
                periodRange = item.periodRange,
                items = persistentListOf(),
                labels = persistentListOf(),
                prevItemGoalAnimator = Animatable(0f),
                nextItemGoalAnimator = Animatable(0f),
                showAnimator = Animatable(0f)
            )
        )
    }
    // Null means no overlay. When set, it is drawn over the main graph in goalLineColor.
    val selectedPeriodAnimator: MutableState<GraphAnimator?> = remember { mutableStateOf(null) }
    // Wrapped in remember so the same lambda instance is passed down on every recomposition.
    val updateGraphAnimator: (GraphAnimator) -> Unit = remember {
        { animator: GraphAnimator -> graphAnimator.value = animator }
    }
    val updateSelectedPeriodAnimator: (GraphAnimator?) -> Unit = remember {
        { animator: GraphAnimator? -> selectedPeriodAnimator.value = animator }
    }

    PopulateGraph(
        animate = animate,
        currentItem = item,
        prevItem = prevItem,
        nextItem = nextItem,
        graphAnimatorState = graphAnimator,
        updateGraphAnimator = updateGraphAnimator,
        selectedPeriodAnimatorState = selectedPeriodAnimator,
        updateSelectedPeriodAnimator = updateSelectedPeriodAnimator,
        selectedDailyGoalInfo = selectedDailyGoalInfoState,
    )

    // Read during composition so detectItemSelect gets the current list and its pointerInput key
    // changes with it.
    val items: PersistentList<GraphAnimator.AnimGraphItem> = graphAnimator.value.items
    // The onDraw keys cover only colours, styles and the measurer. The animator states are read
    // inside the lambda at draw time, so they need no key.
    Canvas(
        modifier = modifier.detectItemSelect(
            selectedDailyGoalInfoState = selectedDailyGoalInfoState,
            onDailyGoalInfoSelected = onDailyGoalInfoSelected,
            onShowTooltipClick = onShowTooltipClick,
            items = items,
        ),
        onDraw = remember<DrawScope.() -> Unit>(
            bottomPadding,
            gridLineColor,
            textMeasurer,
            labelTextStyle,
            donutInnerContentColor,
            selectedDailyGoalInfoState,
            reachedGoalGradientTopColor,
            goalLineColor,
        ) {
            {
                // Read once so the labels and the graph in one frame come from the same animator.
                val currentGraphAnimator: GraphAnimator = graphAnimator.value
                drawLabels(
                    itemLabels = currentGraphAnimator.labels,
                    tooltipBgColor = gridLineColor,
                    textMeasurer = textMeasurer,
                    labelTextStyle = labelTextStyle,
                    graphBottomPadding = bottomPadding,
                    periodRange = currentGraphAnimator.periodRange,
                    textColor = donutInnerContentColor
                )
                drawGraph(
                    graphAnimator = currentGraphAnimator,
                    graphBottomPadding = bottomPadding,
                    reachedGoalGradientTopColor = reachedGoalGradientTopColor
                )
                // Drawn second so the selected period's bars and goal line sit on top of the main
                // graph.
                selectedPeriodAnimator.value?.let { selectedAnimator: GraphAnimator ->
                    drawGraph(
                        graphAnimator = selectedAnimator,
                        graphBottomPadding = bottomPadding,
                        reachedGoalGradientTopColor = goalLineColor
                    )
                }
            }
        }
    )
}

/**
 * Bridges composition to the coroutine that builds animators. The theme colours are resolved here
 * because the effect cannot read composition locals.
 */
@Composable
private fun PopulateGraph(
    animate: Boolean,
    currentItem: StatisticsPerPeriodItem,
    prevItem: StatisticsPerPeriodItem?,
    nextItem: StatisticsPerPeriodItem?,
    graphAnimatorState: State<GraphAnimator>,
    updateGraphAnimator: (GraphAnimator) -> Unit,
    selectedPeriodAnimatorState: State<GraphAnimator?>,
    updateSelectedPeriodAnimator: (GraphAnimator?) -> Unit,
    selectedDailyGoalInfo: State<SelectedDailyGoalInfo?>,
) {
    // The effect invokes these through .value when it calls them, instead of capturing the lambdas
    // passed in.
    val currentUpdateGraphAnimator = rememberAction(updateGraphAnimator)
    val currentUpdateSelectedPeriodAnimator = rememberAction(updateSelectedPeriodAnimator)
    // Only the first locale of the current list is used.
    val locale: Locale = LocaleList.current[0]
    val localeFlow = remember { snapshotFlow { locale } }
    // Remembered once over the State passed on the first composition. The flow emits when that
    // state's value changes inside a snapshot.
    val selectedDailyGoalInfoFlow = remember {
        snapshotFlow { selectedDailyGoalInfo.value }
    }
    MaterialTheme.colors
    val todayHitColor: Color = (LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )).todayHit
    MaterialTheme.colors
    val todayMissedColor: Color = (LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )).todayMissed

    // The running effect is cancelled and relaunched when any of the three items changes. A change
    // to animate or to the colours alone does not relaunch it.
    LaunchedEffect(
        currentItem,
        prevItem,
        nextItem,
    ) {
        populateGraphEffect(
            nextItem = nextItem,
            prevItem = prevItem,
            currentItem = currentItem,
            composeLocaleFlow = localeFlow,
            selectedDailyGoalInfoFlow = selectedDailyGoalInfoFlow,
            todayHitColor = todayHitColor,
            todayMissedColor = todayMissedColor,
            animate = animate,
            graphAnimatorState = graphAnimatorState,
            selectedPeriodAnimatorState = selectedPeriodAnimatorState,
            updateSelectedPeriodAnimator = { currentUpdateSelectedPeriodAnimator.value(it) },
            updateGraphAnimator = { currentUpdateGraphAnimator.value(it) }
        )
    }
}

/**
 * Maps a tap to a slot and turns it into a selection change or a tooltip request. Taps on an empty
 * item list are ignored.
 */
private fun Modifier.detectItemSelect(
    selectedDailyGoalInfoState: State<SelectedDailyGoalInfo?>,
    onDailyGoalInfoSelected: (SelectedDailyGoalInfo?) -> Unit,
    onShowTooltipClick: () -> Unit,
    items: PersistentList<GraphAnimator.AnimGraphItem>,
): Modifier = composed {
    // Keyed on items so gesture detection restarts with the new list instead of indexing a stale
    // one.
    pointerInput(items) {
        detectTapGestures { offset: Offset ->
            if (items.isEmpty()) return@detectTapGestures
            // Slots have equal width. For example, a 700px canvas with 7 items gives 100px per
            // slot, and a tap at x=250 gives index 2.
            val chartAxisSpacing: Float = size.width.toFloat() / items.size
            // The clamp covers a tap exactly on the right edge. There x=700 would give index 7,
            // which is clamped to 6.
            val index: Int = (offset.x / chartAxisSpacing).toInt().coerceIn(0, items.lastIndex)
            val dailyGoal: StatisticsDailyGoalPeriodItem = items[index].dailyGoal
            when {
                // Tapping the slot that is already selected asks for the tooltip. Tapping an Empty
                // slot clears the selection, and any other slot becomes the new selection.
                selectedDailyGoalInfoState.value?.index == index -> onShowTooltipClick()
                dailyGoal is StatisticsDailyGoalPeriodItem.Empty -> onDailyGoalInfoSelected(null)
                else -> onDailyGoalInfoSelected(SelectedDailyGoalInfo(index = index, dailyGoal = dailyGoal))
            }
        }
    }
}

/**
 * Draws bars and the goal line for one animator. Both fade with showAnimator, and nothing is drawn
 * when the item list is empty.
 */
private fun DrawScope.drawGraph(
    graphAnimator: GraphAnimator,
    graphBottomPadding: Float,
    reachedGoalGradientTopColor: Color
) {
    if (graphAnimator.items.isEmpty()) return
    val chartAxisSpacing: Float = size.width / graphAnimator.items.size
    // Bar thickness is a fixed fraction of the slot width. For example, a 37px slot gives a 9px
    // bar for Week, an 11px slot gives 5px for Month, and a 22px slot gives 5px for Year. Day gets
    // zero width.
    val barLineStrokeWidth: Float = when (graphAnimator.periodRange) {
        PeriodRange.Day -> 0f
        PeriodRange.Week -> 9 * chartAxisSpacing / 37f
        PeriodRange.Month -> 5 * chartAxisSpacing / 11f
        PeriodRange.Year -> 5 * chartAxisSpacing / 22f
    }
    // Lets the rounded bar caps reach above the top edge; the label area at the bottom is excluded
    clipRect(
        top = -barLineStrokeWidth,
    ) {
        // Inside the inset, size.height excludes the label band, so every y below is measured
        // within the plot area only.
        inset(left = 0f, top = 0f, right = 0f, bottom = graphBottomPadding) {
            // Keeps the round caps, which reach half the stroke past each end, inside the plot
            // area with a 2dp margin.
            val chartContentBottom: Float = size.height - 2.dp.toPx() - barLineStrokeWidth / 2f
            val chartContentTop: Float = 2.dp.toPx() + barLineStrokeWidth / 2f
            // Starts half a slot left of the canvas at the previous period's goal. The clip cuts
            // off the part outside the canvas, so the line appears to come in from the
            // neighbouring page.
            val goalStepPath = Path().apply {
                moveTo(
                    x = -chartAxisSpacing / 2f,
                    y = valueToY(graphAnimator.prevItemGoalAnimator.value)
                )
                graphAnimator.items.forEachIndexed { index: Int, item: GraphAnimator.AnimGraphItem ->
                    val showAnimatorValue: Float = graphAnimator.showAnimator.value
                    val xAxisX: Float = index * chartAxisSpacing + chartAxisSpacing / 2f
                    // Empty slots get no bar, but they still add a point to the goal line below.
                    if (item.dailyGoal !is StatisticsDailyGoalPeriodItem.Empty) {
                        val itemBarColor: Color = item.valueColor.value.copy(
                            alpha = showAnimatorValue
                        )
                        // Each bar runs from the progress height down to the content bottom. In a
                        // 200px plot, progress 0.5 puts the top at y=100. The clamp stops progress
                        // above 1 or near 0 from pushing the caps outside the plot.
                        drawLine(
                            color = itemBarColor,
                            start = Offset(
                                x = xAxisX,
                                y = (size.height - size.height * item.valueProgress.value).coerceIn(
                                    minimumValue = chartContentTop,
                                    maximumValue = chartContentBottom
                                )
                            ),
                            end = Offset(
                                x = xAxisX,
                                y = chartContentBottom
                            ),
                            strokeWidth = barLineStrokeWidth,
                            cap = StrokeCap.Round
                        )
                    }
                    // Connects slot centres with straight segments at each item's animated goal
                    // value.
                    lineTo(
                        x = xAxisX,
                        y = valueToY(item.goalProgress.value)
                    )
                }
                // Ends half a slot past the right edge at the next period's goal, mirroring the
                // start point.
                val nextItemGoalProgress: Float = graphAnimator.nextItemGoalAnimator.value
                lineTo(
                    x = size.width + chartAxisSpacing / 2f,
                    y = valueToY(nextItemGoalProgress)
                )
            }
            drawPath(
                path = goalStepPath,
                color = reachedGoalGradientTopColor.copy(alpha = graphAnimator.showAnimator.value),
                style = Stroke(
                    width = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )
        }
    }
}

/**
 * Goes from right to left so each label knows where the next labelled grid line to its right sits
 * (prevXAxis, starting at the canvas width). Null labels draw no grid line and do not move
 * prevXAxis, so a label can span several empty slots.
 */
private fun DrawScope.drawLabels(
    itemLabels: PersistentList<String?>,
    tooltipBgColor: Color,
    textMeasurer: TextMeasurer,
    labelTextStyle: TextStyle,
    graphBottomPadding: Float,
    periodRange: PeriodRange,
    textColor: Color
) {
    var prevXAxis: Float = size.width
    val labelStartPaddingPx: Float = 3.dp.toPx()
    for (i in itemLabels.size - 1 downTo 0) {
        itemLabels[i]?.let {
            // The grid line sits at the left edge of slot i, not at its centre.
            val chartAxisSpacing: Float = size.width / itemLabels.size
            val xAxisX: Float = chartAxisSpacing * i
            drawLine(
                color = tooltipBgColor,
                start = Offset(xAxisX, 0f),
                end = Offset(xAxisX, size.height),
                strokeWidth = 1.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(
                        2.dp.toPx(), // Длина линии
                        2.dp.toPx() // Длина пробела
                    ),
                    phase = 0f
                )
            )
            // Width left between this line and the next line to the right, after padding on both
            // sides. For example, lines at 100 and 300 with 9px padding leave 182px.
            val availableSize: Int = (abs(xAxisX - prevXAxis) - labelStartPaddingPx * 2)
                .toInt()
            val measuredLabel: TextLayoutResult = textMeasurer.measure(
                text = AnnotatedString(it),
                style = labelTextStyle,
                maxLines = 1,
                constraints = Constraints(
                    maxWidth = availableSize,
                    maxHeight = graphBottomPadding.toInt()
                ),
                layoutDirection = layoutDirection,
                density = this
            )
            // Month labels that do not fit are skipped entirely. Labels for the other ranges are
            // drawn even when truncated to the constraints.
            if (periodRange != PeriodRange.Month || !measuredLabel.hasVisualOverflow) {
                // Week text starts just after the grid line. Month and Year text is centred in the
                // available width: 182px available and 60px of text gives an offset of 61px after
                // the padding.
                val labelX: Float = when (periodRange) {
                    PeriodRange.Day -> 0f
                    PeriodRange.Week -> xAxisX + labelStartPaddingPx
                    PeriodRange.Month,
                    PeriodRange.Year -> xAxisX + labelStartPaddingPx +
                        (availableSize - measuredLabel.size.width) / 2
                }
                // Centres the text vertically in the bottom band, whose top is at size.height
                // minus graphBottomPadding.
                drawText(
                    textLayoutResult = measuredLabel,
                    color = textColor,
                    topLeft = Offset(
                        x = labelX,
                        y = size.height - graphBottomPadding +
                            (graphBottomPadding - measuredLabel.size.height) / 2
                    )
                )
            }
            prevXAxis = xAxisX
        }
    }
}

/**
 * With a null receiver this returns a flow holding only null. Otherwise nothing is emitted until
 * both yAxisValues and dailyGoals have produced a non-null value. After that, every new value from
 * either source re-emits the mapped goal, and distinctUntilChanged drops repeats.
 */
internal fun StatisticsPerPeriodItem?.getDailyGoalProgress(
    dailyGoalMapper: (StatisticsPerPeriodItem?) -> StatisticsDailyGoalPeriodItem,
): Flow<StatisticsDailyGoalPeriodItem?> {
    return if (this != null) {
        combine(
            yAxisValues.filterNotNull().map { it },
            dailyGoals.filterNotNull().map { dailyGoalMapper(it) }
        ) { _, dailyGoal -> dailyGoal }.distinctUntilChanged()
    } else {
        MutableStateFlow(null)
    }
}

// Maps a 0..1 progress to a y coordinate, measured from the bottom of the draw area
private fun DrawScope.valueToY(value: Float): Float {
    // Out-of-range input is clamped to the area. In a 200px area, 1.2 maps to -40 and is clamped
    // to 0, and -0.1 maps to 220 and is clamped to 200.
    return (size.height - size.height * value).coerceIn(0f, size.height)
}
