/*
 * Draws one bottom-aligned bar per weekly goal, each with its step count as a label above it. A
 * bar's height is that week's steps divided by the rounded target. An optional horizontal line
 * behind the bars sits at the last week's height on the same scale.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

/**
 * The plan's weekly step goals as bars, each labelled with its steps, scaled to the rounded target;
 * with [showResultLine] a line marks the last week's goal.
 */
@Composable
fun StepsChart(
    data: PersonalGoalsItems.StepData,
    showResultLine: Boolean,
    modifier: Modifier = Modifier,
) {
    // The floor of 1 keeps the divisions below from dividing by zero when the target is 0 or
    // negative.
    val max = data.roundedTargetSteps.coerceAtLeast(1)
    val lineColor = MaterialTheme.colors.primary
    // With weeks of 3000 and 6000 steps and a target of 8000, this is 6000 / 8000 = 0.75. With no
    // weeks it is 0, which puts the line on the bottom edge.
    val resultFraction = (data.weekSteps.lastOrNull() ?: 0).toFloat() / max
    Row(
        modifier = modifier.drawBehind {
            if (showResultLine) {
                // Canvas y grows downward, so 1 minus the fraction measures up from the bottom: a
                // fraction of 0.75 in a 200px row gives y = 50.
                val y = size.height * (1f - resultFraction)
                drawLine(lineColor, Offset(0f, y), Offset(size.width, y), strokeWidth = 2.dp.toPx())
            }
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Each week gets weight 1, so all bars share the row width equally after the 8dp gaps.
        data.weekSteps.forEach { steps ->
            Column(Modifier.weight(1f).fillMaxHeight(), verticalArrangement = Arrangement.Bottom) {
                Box(Modifier.height(20.dp)) { ComposableSingletonsStepsChart.stepsLabel(steps.toString()) }
                // A week above the target is clamped to full height, and a negative count to no
                // height.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight((steps.toFloat() / max).coerceIn(0f, 1f))
                        .background(lineColor, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                )
            }
        }
    }
}
