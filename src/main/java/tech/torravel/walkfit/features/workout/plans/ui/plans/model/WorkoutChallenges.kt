/*
 * Models one section of the plans list. A section is either a workout program that also counts
 * completed workouts, or a training plan category with an optional related challenge type. Both
 * kinds expose a category and a list of plan items.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.workout.TrainingPlan

@Stable
internal sealed interface WorkoutChallenges {
    /**
     * Because both variants declare this property, a section header can be read without checking
     * the section kind.
     */
    val category: TrainingPlan.Category

    @Immutable
    data class Program(
        override val category: TrainingPlan.Category,
        val completedWorkoutCount: Int,
        val trainingPlans: PersistentList<TrainingPlanItem>
    ): WorkoutChallenges

    @Immutable
    data class TrainingPlanCategoryItem(
        override val category: TrainingPlan.Category,
        val trainingPlans: PersistentList<TrainingPlanItem>,
        val relatedChallengeType: ChallengeType?
    ): WorkoutChallenges
}
