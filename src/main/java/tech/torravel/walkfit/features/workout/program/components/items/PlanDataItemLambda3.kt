/*
 * Holds one shared composable lambda that draws PlanDataItem as an upcoming step: state Inactive,
 * orientation Bottom, isOdd false, index 3. The positional second argument is 0, as in the first
 * two plan lambdas.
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

internal object PlanDataItemLambda3 {
    val instance = @Composable {
        // TrainingPlan.preview() is called inside the lambda body, so each run builds the plan
        // afresh instead of sharing one object.
        PlanDataItem(
            item = ProgramItems.Plan.Data(
                trainingPlan = TrainingPlan.preview(),
                0,
                state = IndicatorState.Inactive,
                orientation = IndicatorOrientation.Bottom,
                isOdd = false,
                index = 3
            ),
            onPlanClick = {},
            enable = true,
            modifier = Modifier.height(102.dp)
        )
    }
}
