/*
 * Paints one statistics graph page as a function over a DrawScope: a grid, x-axis labels, a goal
 * marker, then the graphs. All inputs are read from Compose state on each call, so every draw
 * shows the animators' current values. Later draw calls paint over earlier ones, which fixes the
 * layer order below.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo

private class GraphPageItemCanvasDraw(
    private val bottomInset: Float,
    private val gridColor: Color,
    private val textMeasurer: TextMeasurer,
    private val labelStyle: TextStyle,
    private val labelColor: Color,
    private val goalColor: Color,
    private val dividerColor: Color,
    private val animatorState: MutableState<GraphAnimator?>,
    private val secondaryAnimatorState: MutableState<GraphAnimator>,
    private val goalInfoState: State<StatisticsDailyGoalInfo>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) = with(scope) {
        val zeroYLine = size.height - bottomInset
        // The area above the bottom inset is split into four equal bands. For example, with a
        // height of 300 px and an inset of 40 px, the zero line is at 260 and the grid lines fall
        // at 0, 65, 130, 195 and 260.
        val yValueGap = zeroYLine / 4

        // Horizontal grid lines from the top down to the zero line
        repeat(5) {
            drawLine(
                color = gridColor,
                start = Offset(
                    x = 0f,
                    y = yValueGap * it,
                ),
                end = Offset(size.width, yValueGap * it),
                strokeWidth = 1.dp.toPx(),
            )
        }

        // The primary animator may be null, and then its labels and graph are skipped. Its
        // showAnimator value serves as the alpha for both the label colour and the grid colour.
        animatorState.value?.let {
            drawLabels(
                it.xAxisValues,
                gridColor.copy(alpha = it.showAnimator.value),
                textMeasurer,
                labelStyle,
                bottomInset,
                it.periodRange,
                labelColor.copy(alpha = it.showAnimator.value),
            )
        }

        // The secondary animator is never null, so its labels are always drawn, and they are drawn
        // over the primary's.
        secondaryAnimatorState.value.also {
            drawLabels(
                it.xAxisValues,
                gridColor.copy(alpha = it.showAnimator.value),
                textMeasurer,
                labelStyle,
                bottomInset,
                it.periodRange,
                labelColor.copy(alpha = it.showAnimator.value),
            )
        }

        with(goalInfoState.value) {
            // At an alpha of zero the marker would be invisible, so the line is not drawn at all.
            if (showAnimator.value > 0) {
                // The marker sits at the animated x position. It runs from 4 dp above the canvas
                // top to 3.5 dp above the zero line and has rounded ends.
                drawLine(
                    color = goalColor.copy(alpha = showAnimator.value),
                    start = Offset(
                        x = xOffsetAnimator.value,
                        y = -4.dp.toPx(),
                    ),
                    end = Offset(
                        x = xOffsetAnimator.value,
                        y = size.height - bottomInset - 3.5.dp.toPx(),
                    ),
                    strokeWidth = 3.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        }

        // The graphs are drawn last so that they sit over the grid, the labels and the goal
        // marker, with the secondary graph on top.
        animatorState.value?.let {
            drawGraph(
                graphAnimator = it,
                bottomInset = bottomInset,
                dividerColor = dividerColor,
            )
        }

        drawGraph(
            graphAnimator = secondaryAnimatorState.value,
            dividerColor = dividerColor,
            bottomInset = bottomInset,
        )
    }
}
