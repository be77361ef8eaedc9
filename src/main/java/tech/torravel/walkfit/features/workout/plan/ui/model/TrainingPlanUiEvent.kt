/*
 * User actions and incoming data for the training plan screen's MVI flow. Click events are plain
 * markers, except that WorkoutItemClick carries the tapped item. DataUpdated delivers subscription
 * info, workouts, units and remote configs in one event.
 */
package tech.torravel.walkfit.features.workout.plan.ui.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.user.UserSubscriptionInfo
import tech.torravel.walkfit.remote_config.models.RemoteConfigs

@Stable
sealed interface TrainingPlanUiEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : TrainingPlanUiEvent
    @Immutable
    data object SetUp : TrainingPlanUiEvent
    @Immutable
    data object BackClick : TrainingPlanUiEvent
    @Immutable
    data object PlanInfoClick : TrainingPlanUiEvent
    @Immutable
    data class WorkoutItemClick(val item: WorkoutItem) : TrainingPlanUiEvent
    @Immutable
    data object UnlockPremiumClick : TrainingPlanUiEvent
    @Immutable
    data object StartWorkoutClick : TrainingPlanUiEvent

    /**
     * Groups all inputs into one event so they arrive together. It carries two separate positions,
     * selectedWorkoutPosition and positionInCategory.
     */
    @Immutable
    data class DataUpdated(
        val userSubscriptionInfo: UserSubscriptionInfo,
        val workouts: List<WorkoutItem>,
        val units: Units,
        val remoteConfigs: RemoteConfigs,
        val selectedWorkoutPosition: Int,
        val positionInCategory: Int
    ) : TrainingPlanUiEvent
}
