/*
 * Draws TrainingPlanScreenContent with fixed sample data inside its own restart group. Each invoke
 * opens the group, then either skips the body or builds a Data state of ten workouts and draws the
 * screen with the no-op handler. It then closes the group and registers a fresh copy of itself to
 * rerun.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.data.units.time.Minutes
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState
import tech.torravel.walkfit.features.workout.plan.ui.model.WorkoutItem

internal class TrainingPlanScreenContentPreviewLambda(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // The received changedFlags is never read; the stored changed value with its lowest bit
        // forced on decides skipping and is handed on to the next restart.
        val updatedChanged = updateChangedFlags(changed or 1)
        val restartComposer = composer.startRestartGroup(-1102183679)
        // The body is skipped only when no flags remain and the composer reports it may skip; in
        // every other case the whole sample state is rebuilt.
        if (updatedChanged == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            TrainingPlanScreenContent(
                onEvent = TrainingPlanScreenContentPreviewNoOpHandler.noOpHandler,
                uiState = TrainingPlanUiState.Data(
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
                restartComposer,
                6,
                4
            )
        }
        // When endRestartGroup gives null, nothing is registered; otherwise the scope is told to
        // rerun a new instance carrying updatedChanged.
        restartComposer.endRestartGroup()?.updateScope(TrainingPlanScreenContentPreviewLambda(updatedChanged))
    }
}
