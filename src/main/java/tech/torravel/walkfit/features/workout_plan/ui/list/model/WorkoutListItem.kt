/*
 * Two kinds of workout list entries, each grouping training plan items under one plan category.
 * The category entry may name a related weekly challenge type, and the program entry also carries
 * a completed workout count.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.workout.TrainingPlan

@Immutable
sealed interface WorkoutListItem : ListItem {
    @Immutable
    data class TrainingPlanCategoryItem(
        val category: TrainingPlan.Category,
        val trainingPlans: PersistentList<TrainingPlanItem>,
        val relatedChallengeType: ChallengeType.Weekly?
    ) : WorkoutListItem {
        /**
         * Both entry kinds use the category value itself as their list key.
         */
        override val key: Any
            get() = category
    }

    @Immutable
    data class Program(
        val category: TrainingPlan.Category,
        val completedWorkoutCount: Int,
        val trainingPlans: PersistentList<TrainingPlanItem>,
    ) : WorkoutListItem {
        override val key: Any
            get() = category
    }
}
