/*
 * Holds one shared composable lambda that draws PlanDataItem as the current step: state Active,
 * orientation Center, index 2. It is the only plan lambda here with isOdd set to true.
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

internal object PlanDataItemLambda2 {
    val instance = @Composable {
        // The empty onPlanClick and enable true let the row show its enabled look without any
        // action on click. The 102 dp height matches the other plan lambdas, so their indicator
        // states line up at one row size.
        PlanDataItem(
            item = ProgramItems.Plan.Data(
                trainingPlan = TrainingPlan.preview(),
                0,
                state = IndicatorState.Active,
                orientation = IndicatorOrientation.Center,
                isOdd = true,
                index = 2
            ),
            onPlanClick = {},
            enable = true,
            modifier = Modifier.height(102.dp)
        )
    }
}
