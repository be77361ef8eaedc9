/*
 * Lists the events the workout program screen model can receive: setup and screen-loaded signals,
 * a data update, back and start-workout clicks, and a click on a single training plan.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.TrainingPlan

@Stable
sealed interface WorkoutProgramEvent : MviEvent {
    @Immutable
    data object SetUp : WorkoutProgramEvent

    @Immutable
    data object ScreenLoaded : WorkoutProgramEvent

    /**
     * Bundles the user, the program entries as an untyped nullable list, and the workout limits
     * into one event.
     */
    @Immutable
    data class DataUpdated(
        val user: User,
        val program: List<Any?>,
        val limits: WorkoutLimitsData,
    ) : WorkoutProgramEvent

    @Immutable
    data object BackClick : WorkoutProgramEvent

    @Immutable
    data object StartWorkoutClick : WorkoutProgramEvent

    @Immutable
    data class PlanClick(val plan: TrainingPlan) : WorkoutProgramEvent
}
