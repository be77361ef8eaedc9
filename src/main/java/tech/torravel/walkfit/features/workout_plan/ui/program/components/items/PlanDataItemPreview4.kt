/*
 * Previews PlanDataItem for the sample plan as an Active third level at the bottom of the list, at
 * a fixed 102dp height.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components.items

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorState
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems
import tech.torravel.walkfit.models.workout.TrainingPlan

@Preview
@Composable
private fun PlanDataItemPreview4() {
    // Unlike the other three plan previews, this one sets completed to 1 and omits showBackground,
    // so it renders without a drawn background.
    PlanDataItem(
        data = ProgramItems.Plan.Data(
            plan = TrainingPlan.sample(),
            completed = 1,
            state = IndicatorState.Active,
            orientation = IndicatorOrientation.Bottom,
            levelNumber = 3,
        ),
        onPlanClick = {},
        isEnabled = true,
        modifier = Modifier.height(102.dp),
    )
}
