/*
 * Turns a tap on one workout into a WorkoutItemClick event carrying the captured item and passes
 * it to onClick. Each instance is bound to a single item, so each list entry needs its own.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiEvent
import tech.torravel.walkfit.features.workout.plan.ui.model.WorkoutItem

internal class TrainingPlanWorkoutClickLambda(
    private val onClick: Function1<Any?, Unit>,
    private val item: WorkoutItem,
) : Lambda(0), Function0<Any?> {

    override fun invoke(): Any? {
        val click = TrainingPlanUiEvent.WorkoutItemClick(item)
        onClick.invoke(click)
        return Unit
    }
}
