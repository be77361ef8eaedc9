/*
 * Lists the inputs the plans list screen's MVI layer receives: two lifecycle signals, one data
 * refresh and five kinds of click. Each event with a payload is a data class, so two instances
 * with equal payloads compare equal.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

@Stable
sealed interface PlansListEvent : MviEvent {

    @Immutable
    data object ScreenLoad : PlansListEvent

    /**
     * This event bundles one complete snapshot of what the screen displays. That snapshot is the
     * plans, today's challenges, recent activities each paired with a Boolean flag, the
     * measurement units and whether indoor steps are enabled.
     */
    @Immutable
    data class DataUpdated(
        val plans: List<TrainingPlanWithWorkoutsIds>,
        val todayChallenges: List<Challenge>,
        val recentActivities: List<Pair<HistoryActivityListInfo, Boolean>>,
        val units: Units,
        val isIndoorStepsEnabled: Boolean,
    ) : PlansListEvent

    @Immutable
    data object SetUp : PlansListEvent

    @Immutable
    data class PlanItemClick(val item: TrainingPlanItem) : PlansListEvent

    @Immutable
    data object DownloadPlanClick : PlansListEvent

    /**
     * This event carries the clicked Program list entry itself rather than an id.
     */
    @Immutable
    data class ProgramClick(val program: WorkoutListItem.Program) : PlansListEvent

    @Immutable
    data class RecentActivityClick(val info: HistoryActivityListInfo) : PlansListEvent

    @Immutable
    data object SeeAllClick : PlansListEvent
}
