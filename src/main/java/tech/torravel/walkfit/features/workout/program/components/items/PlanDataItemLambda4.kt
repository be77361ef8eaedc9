/*
 * Holds one shared composable lambda matching the third plan lambda in orientation, isOdd and
 * index 3. It differs only in state Active and a positional second argument of 1 instead of 0.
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

internal object PlanDataItemLambda4 {
    val instance = @Composable {
        // Comparing this lambda with the third shows the effect of the positional value and the
        // state alone, because every other argument is the same.
        PlanDataItem(
            item = ProgramItems.Plan.Data(
                trainingPlan = TrainingPlan.preview(),
                1,
                state = IndicatorState.Active,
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
