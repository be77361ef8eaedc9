/*
 * Lists the inputs of the plans list MVI store. SetUp and ScreenLoad are lifecycle signals.
 * DataUpdated delivers a snapshot of plans, the freemium flag and today's sections. The remaining
 * events are user clicks on download, a program or a single plan item.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.workout.TrainingPlan

@Stable
internal sealed interface PlansListEvent : MviEvent {
    @Immutable
    data object SetUp : PlansListEvent

    @Immutable
    data object ScreenLoad : PlansListEvent

    @Immutable
    data class DataUpdated(
        val plans: List<TrainingPlan>,
        val isFreemium: Boolean,
        val todayChallenges: List<WorkoutChallenges>,
    ) : PlansListEvent

    @Immutable
    data object DownloadPlanClick : PlansListEvent

    @Immutable
    data class ProgramClick(
        val program: WorkoutChallenges.Program,
    ) : PlansListEvent

    /**
     * The item carries its isLocked flag together with the plan, so the handler receives both.
     */
    @Immutable
    data class PlanItemClick(
        val item: TrainingPlanItem,
    ) : PlansListEvent
}
