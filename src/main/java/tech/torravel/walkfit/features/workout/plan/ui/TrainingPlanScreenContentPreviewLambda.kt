/*
 * Draws TrainingPlanScreenContent with fixed sample data: it builds a Data state of ten workouts
 * and draws the screen with the no-op handler.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.data.units.time.Minutes
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState
import tech.torravel.walkfit.features.workout.plan.ui.model.WorkoutItem

internal class TrainingPlanScreenContentPreviewLambda {
    @Composable
    operator fun invoke() {
        TrainingPlanScreenContent(
            onEvent = TrainingPlanScreenContentPreviewNoOpHandler.noOpHandler,
            data = TrainingPlanUiState.Data(
                workoutList = persistentListOf<WorkoutItem>().builder().let { listState ->
                    repeat(10) { index ->
                        listState.add(
                            WorkoutItem(
                                intensivity = 150.0,
                                workoutTypeId = index,
                                name = "Test",
                                distance = Meter(Meter.valueOf(5400)),
                                // 5 minutes 30 seconds
                                time = Minutes(Seconds.toMinutes(5L * 60 + 30L)),
                                units = Units.METRIC,
                                isCompleted = false,
                                isWeekGoal = false,
                                isMonthGoal = false,
                                isHardGoal = false,
                            )
                        )
                    }
                    listState.build()
                },
                buttonState = TrainingPlanUiState.Data.BottomButtonState.Start,
                planName = "Walk off Weight (Beginner)",
                selectedWeek = null,
                isBlocked = true,
                initialPagerPage = 15,
                activeWeek = 5
            ),
            Modifier,
        )
    }
}
