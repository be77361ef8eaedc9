/*
 * Renders ParamsData in the IDE preview for a beginner level with 30 workouts, 20 to 40 calories
 * and 50 to 100 minutes.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlin.time.Duration.Companion.minutes
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems

@Preview
@Composable
private fun ParamsDataItemPreview() {
    // The time limits are kotlin Duration values built with the minutes extension, not plain
    // numbers.
    ParamsData(
        data = ProgramItems.Info.Data(
            level = FitnessLevel.BEGINNER,
            workouts = 30,
            limits = WorkoutLimitsData(
                minCalories = 20,
                maxCalories = 40,
                minTime = 50.minutes,
                maxTime = 100.minutes,
            )
        )
    )
}
