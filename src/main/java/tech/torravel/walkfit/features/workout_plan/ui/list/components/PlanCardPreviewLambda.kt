/*
 * Holds a composable lambda that renders PlanCard with sample data and a no-op click handler. The
 * data is the sample training plan plus a one-element list of walking workouts.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.persistentListOf

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout_plan.ui.list.model.TrainingPlanItem
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutData

/**
 * The width is 360 * 0.7f = 252 dp. Padding comes before width, so the 16 dp margin sits outside
 * those 252 dp, giving 284 dp in total. Clip then applies the theme's large shape to the card
 * itself.
 */
private val PlanCardPreviewLambda: @Composable () -> Unit = {
    PlanCard(
        data = TrainingPlanItem(
            plan = TrainingPlan.sample(),
            workouts = persistentListOf(WorkoutData(1L, 1L, 0, null, 1L, WorkoutActivityType.WALKING)),
        ),
        onClick = {},
        modifier = Modifier
            .padding(16.dp)
            .width((360 * 0.7f).dp)
            .clip(MaterialTheme.shapes.large),
    )
}
