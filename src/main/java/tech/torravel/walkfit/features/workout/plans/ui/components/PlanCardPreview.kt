/*
 * Holds a preview lambda that renders PlanCard with a sample plan. The plan holds one walking
 * workout, the item is marked as started, and the click handler does nothing.
 */
package tech.torravel.walkfit.features.workout.plans.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutData

val planCardLambda: @Composable () -> Unit = {
    val modifier = Modifier
        .padding(16.dp)
        .size(360.dp * 0.7f)
        .clip(MaterialTheme.shapes.large)
    PlanCard(
        item = TrainingPlanItem(
            plan = TrainingPlan.sample(),
            workouts = arrayOf(
                WorkoutData(
                    id = 1,
                    trainingPlanId = 1,
                    weekIndex = 0,
                    date = null,
                    workoutExerciseId = 1,
                    activityType = WorkoutActivityType.WALKING
                )
            ).toPersistentList(),
            isStarted = true
        ),
        onClick = {},
        modifier = modifier
    )
}
