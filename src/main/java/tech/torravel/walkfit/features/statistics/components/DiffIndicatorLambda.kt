/*
 * Wraps a DiffIndicator call in a composable function object that holds its arguments, so the
 * content can be handed on as a @Composable () -> Unit value.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

/**
 * Re-invokes [DiffIndicator] with the captured arguments.
 */
class DiffIndicatorLambda(
    private val value: Float,
    private val goal: Float,
    private val goalType: GoalType,
    private val units: Units,
    private val modifier: Modifier,
    private val isInverted: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each call renders DiffIndicator again with the same stored values.
        DiffIndicator(value, goal, goalType, units, modifier, isInverted)
    }
}
