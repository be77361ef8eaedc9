/*
 * Holds one shared composable lambda that draws ParamsDataItem for a BEGINNER with planDuration
 * 30. Its workout limits are 20 to 40 minutes and 50L to 100L seconds, so the item renders without
 * loading real program data.
 */
package tech.torravel.walkfit.features.workout.program.components.items

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems

internal object ParamsDataItemLambda {
    /**
     * The lambda is built once when the object is first used. Every read of instance returns that
     * same lambda.
     */
    val instance = @Composable {
        ParamsDataItem(
            item = ProgramItems.Info.Data(
                fitnessLevel = FitnessLevel.BEGINNER,
                planDuration = 30,
                scaledWorkoutLimit = WorkoutLimitsData(
                    minutePerWorkout = 20,
                    maxMinutePerWorkout = 40,
                    minSecondPerWorkout = 50L,
                    maxSecondPerWorkout = 100L,
                ),
            )
        )
    }
}
