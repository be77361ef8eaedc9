/*
 * Builds a fixed preview of the plans list screen in its Data state, with the title shown. The
 * preview holds two sections: a workout program with no completed workouts, and a training plan
 * category tied to the weekly indoor challenge type. Each section holds one locked sample plan
 * with a single walking workout. Events are sent to an empty handler, so taps in the preview do
 * nothing.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListState
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.WorkoutChallenges
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutData

/**
 * Being a plain composable lambda, it can render PlansListScreenContent without any store or
 * injected dependencies. Both sections use category id 1 and TrainingPlan.sample(), so they differ
 * only in name and section type.
 */
val plansListPreviewContent: @Composable () -> Unit = {
    val workoutProgram = WorkoutChallenges.Program(
        category = TrainingPlan.Category(
            id = 1,
            name = "Workout program",
            iconUrl = null,
        ),
        completedWorkoutCount = 0,
        trainingPlans = persistentListOf(
            TrainingPlanItem(
                plan = TrainingPlan.sample(),
                workouts = persistentListOf(
                    WorkoutData(1L, 1L, 0, null, 1L, WorkoutActivityType.WALKING)
                ),
                isLocked = true
            )
        ),
    )
    val planCategoryWorkout = WorkoutChallenges.TrainingPlanCategoryItem(
        category = TrainingPlan.Category(
            id = 1,
            name = "Training plan category",
            iconUrl = null,
        ),
        trainingPlans = persistentListOf(
            TrainingPlanItem(
                plan = TrainingPlan.sample(),
                workouts = persistentListOf(
                    WorkoutData(1L, 1L, 0, null, 1L, WorkoutActivityType.WALKING)
                ),
                isLocked = true,
            )
        ),
        relatedChallengeType = ChallengeType.Weekly.Indoor,
    )
    PlansListScreenContent(
        state = PlansListState(
            showTitle = true,
            state = PlansListState.State.Data(
                items = persistentListOf(workoutProgram, planCategoryWorkout),
            )
        ),
        modifier = Modifier,
        onEventSend = {}
    )
}
