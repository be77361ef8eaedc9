/*
 * Supplies a preview of the goal selector with Steps selected, metric units, no goal value and
 * callbacks that do nothing.
 */
package tech.torravel.walkfit.features.free_walk.ui.config.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units

/**
 * Because goalValue is null, both stepper buttons are hidden and the value text is empty. Each
 * enable flag compares a non-null enum constant with null, so both are false. The callbacks are
 * remembered empty lambdas.
 */
internal val GoalSelectorStepsPreviewLambda: @Composable () -> Unit = {
    val units = Units.METRIC
    val decreaseGoalValueEnable = FreeWalkStrategyType.Distance == null
    val increaseGoalValueEnable = FreeWalkStrategyType.Time == null
    val onTypeSelect = remember {
        { _: FreeWalkStrategyType -> }
    }
    val onIncreaseGoalValue = remember {
        {}
    }
    val onDecreaseGoalValue = remember {
        {}
    }
    GoalSelector(
        goalValue = null,
        selectedType = FreeWalkStrategyType.Steps,
        units = units,
        onTypeSelect = onTypeSelect,
        increaseGoalValueEnable = increaseGoalValueEnable,
        decreaseGoalValueEnable = decreaseGoalValueEnable,
        onIncreaseGoalValue = onIncreaseGoalValue,
        onDecreaseGoalValue = onDecreaseGoalValue,
    )
}
