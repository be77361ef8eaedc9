/*
 * Pairs one training plan with its workouts and a lock flag, giving one entry inside a program or
 * category section.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans.model

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutData

@Stable
internal data class TrainingPlanItem(
    val plan: TrainingPlan,
    val workouts: PersistentList<WorkoutData>,
    val isLocked: Boolean
)
