/*
 * Renders the plans list screen in the IDE preview with fixed sample data. The data state holds
 * one workout program row and one training plan category row, each built from the sample plan and
 * a single one-second walking workout, with the streak flavor turned on.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListState
import tech.torravel.walkfit.features.workout_plan.ui.list.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout_plan.ui.list.model.WorkoutListItem
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutData

@Suppress("MagicNumber")
@Preview
@Composable
internal fun PlansListScreenPreview() {
    // The program row uses category id 1, no subtitle and a planDuration of 0. Its only plan item
    // pairs the sample plan with one walking workout on day 1 lasting 1 second.
    val workoutProgram = WorkoutListItem.Program(
        category = TrainingPlan.Category(
            id = 1,
            title = "Workout program",
            subtitle = null,
        ),
        planDuration = 0,
        planItems = persistentListOf(
            TrainingPlanItem(
                plan = TrainingPlan.sample(),
                activities = persistentListOf(
                    WorkoutData(
                        id = 1,
                        day = 1,
                        currentCompositeWorkout = 0,
                        compositeWorkout = null,
                        seconds = 1,
                        workoutType = WorkoutActivityType.WALKING,
                    )
                )
            )
        )
    )
    // Holds the same plan item contents and category id as the program row. It also sets the
    // weekly indoor challenge type as its exercise type.
    val trainingPlanItem = WorkoutListItem.TrainingPlanCategoryItem(
        category = TrainingPlan.Category(
            id = 1,
            title = "Training plan category",
            subtitle = null,
        ),
        items = persistentListOf(
            TrainingPlanItem(
                plan = TrainingPlan.sample(),
                activities = persistentListOf(
                    WorkoutData(
                        id = 1,
                        day = 1,
                        currentCompositeWorkout = 0,
                        compositeWorkout = null,
                        seconds = 1,
                        workoutType = WorkoutActivityType.WALKING,
                    )
                )
            )
        ),
        exerciseType = ChallengeType.Weekly.Indoor,
    )

    // The second argument is passed by position as null. onNewEvent is a remembered no-op, so
    // events raised in the preview are dropped and the same lambda is kept across recompositions.
    PlansListScreenContent(
        state = PlansListState(
            state = PlansListState.State.Data(
                items = persistentListOf(
                    workoutProgram,
                    trainingPlanItem,
                ),
            ),
            isStreakFlavor = true,
        ),
        null,
        onNewEvent = remember { { _: PlansListEvent -> } },
    )
}
