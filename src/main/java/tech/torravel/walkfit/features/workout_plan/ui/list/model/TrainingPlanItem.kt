/*
 * Pairs one training plan with a list of workout data, used as the element type of the category
 * and program list entries.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.model

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutData

@Stable
data class TrainingPlanItem(
    val plan: TrainingPlan,
    val workouts: PersistentList<WorkoutData>,
)
