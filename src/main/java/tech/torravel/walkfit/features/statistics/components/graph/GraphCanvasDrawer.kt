/*
 * Draws the statistics graph in layers, each painted over the ones before: grid lines, the
 * previous and current graph items, the selected daily-goal marker line, then the goal indicators
 * for the previous and current items. As a result, the goal indicators end up on top of the marker
 * line. The previous item appears only while prevAnimatorState holds an animator. animatorState
 * must hold one, or the cast fails. Grid and goal colours take their alpha from each animator's
 * showAnimator value.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo

class GraphCanvasDrawer(
    val padding: Float,
    val gridColor: Color,
    val textMeasurer: TextMeasurer,
    val captionStyle: TextStyle,
    val goalColor: Color,
    val dailyGoalColor: Color,
    val barColor: Color,
    val prevAnimatorState: MutableState<GraphAnimator?>,
    val animatorState: MutableState<GraphAnimator?>,
    val dailyGoalState: State<StatisticsDailyGoalInfo>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The bottom padding is kept free of grid lines; for example, a 300 px tall canvas with 40
        // px padding leaves 260 px for the grid.
        val drawingHeight = scope.size.height - padding
        // Five horizontal grid lines dividing the drawing area into four bands
        repeat(5) { index ->
            val y = drawingHeight / 4 * index
            val start = Offset(0f, y)
            val end = Offset(scope.size.width, y)
            scope.drawLine(gridColor, start, end, strokeWidth = with(scope) { 1.dp.toPx() })
        }
        prevAnimatorState.value?.let {
            drawGraphItem(
                scope = scope,
                xAxisValues = it.xAxisValues,
                gridColor = gridColor.copy(alpha = it.showAnimator.value as Float),
                textMeasurer = textMeasurer,
                captionStyle = captionStyle,
                padding = padding,
                periodRange = it.periodRange,
                goalColor = goalColor.copy(alpha = it.showAnimator.value as Float),
            )
        }
        (animatorState.value as GraphAnimator).let { animator ->
            drawGraphItem(
                scope = scope,
                xAxisValues = animator.xAxisValues,
                gridColor = gridColor.copy(alpha = animator.showAnimator.value as Float),
                textMeasurer = textMeasurer,
                captionStyle = captionStyle,
                padding = padding,
                periodRange = animator.periodRange,
                goalColor = goalColor.copy(alpha = animator.showAnimator.value as Float),
            )
        }
        dailyGoalState.value.also { info ->
            if (info.showAnimator.value > 0f) {
                scope.drawLine(
                    color = dailyGoalColor.copy(alpha = info.showAnimator.value),
                    start = Offset(info.xOffsetAnimator.value, -with(scope) { 4.dp.toPx() }),
                    end = Offset(
                        info.xOffsetAnimator.value,
                        scope.size.height - padding - with(scope) { 3.5.dp.toPx() }
                    ),
                    strokeWidth = with(scope) { 3.dp.toPx() },
                    cap = StrokeCap.Round
                )
            }
        }
        prevAnimatorState.value?.let {
            drawGoalIndicator(
                scope = scope,
                animator = it,
                padding = padding,
                barColor = barColor
            )
        }
        drawGoalIndicator(
            scope = scope,
            animator = animatorState.value as GraphAnimator,
            padding = padding,
            barColor = barColor
        )
    }
}
