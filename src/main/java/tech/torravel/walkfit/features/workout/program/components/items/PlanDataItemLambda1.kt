/*
 * Holds one shared composable lambda that draws PlanDataItem from TrainingPlan.preview() as a
 * finished step: state Done, orientation Top, isOdd false, index 1. Clicks do nothing, and the row
 * is enabled at a fixed 102 dp height.
 */
package tech.torravel.walkfit.features.workout.program.components.items

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.workout.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout.program.components.IndicatorState
import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems
import tech.torravel.walkfit.models.workout.TrainingPlan

internal object PlanDataItemLambda1 {
    val instance = @Composable {
        // The unnamed 0 binds only by position as the second parameter of ProgramItems.Plan.Data.
        // Since named arguments surround it, it must stay second to compile.
        PlanDataItem(
            item = ProgramItems.Plan.Data(
                trainingPlan = TrainingPlan.preview(),
                0,
                state = IndicatorState.Done,
                orientation = IndicatorOrientation.Top,
                isOdd = false,
                index = 1
            ),
            onPlanClick = {},
            enable = true,
            modifier = Modifier.height(102.dp)
        )
    }
}
