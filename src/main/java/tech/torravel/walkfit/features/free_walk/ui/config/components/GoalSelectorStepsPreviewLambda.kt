package tech.torravel.walkfit.features.free_walk.ui.config.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units

// Always throws before the selector is shown.
internal val GoalSelectorStepsPreviewLambda: @Composable () -> Unit = {
    if (FreeWalkStrategyType.NoGoal != null) {
        // NoGoal is never null, so this throw runs on every invocation.
        throw NullPointerException()
    }
    val units = Units.METRIC
    val decreaseGoalValueEnable = FreeWalkStrategyType.Distance == null
    val increaseGoalValueEnable = FreeWalkStrategyType.Time == null
    val onTypeSelect = remember {
        // Each callback is remembered so GoalSelector receives the same instance on each
        // recomposition, which keeps its remember keys stable.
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
    throw NullPointerException()
}
