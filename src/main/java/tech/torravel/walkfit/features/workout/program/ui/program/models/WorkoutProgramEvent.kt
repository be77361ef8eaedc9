/*
 * Lists the inputs to the program screen's logic as MviEvent values, coming from lifecycle steps
 * and user taps. SetUp, ScreenLoaded and the click objects carry no data. DataUpdated delivers
 * user, program, limits and the freemium flag together in one event.
 */
package tech.torravel.walkfit.features.workout.program.ui.program.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.TrainingPlan

@Stable
internal sealed interface WorkoutProgramEvent : MviEvent {
    @Immutable
    data object SetUp : WorkoutProgramEvent

    @Immutable
    data class DataUpdated(
        val user: User,
        val program: List<TrainingPlanContainer>,
        val limits: WorkoutLimitsData,
        val isFreemium: Boolean,
    ) : WorkoutProgramEvent

    @Immutable
    data object ScreenLoaded : WorkoutProgramEvent

    /**
     * Carries the tapped plan. The OpenPlan and OpenFreemium effects also take a TrainingPlan.
     */
    @Immutable
    data class PlanClick(val plan: TrainingPlan) : WorkoutProgramEvent

    @Immutable
    data object BackClick : WorkoutProgramEvent

    @Immutable
    data object ActionButtonClick : WorkoutProgramEvent
}
