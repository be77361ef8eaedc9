/*
 * Maps a WorkoutItem to its position, throwing ClassCastException for any other argument; being an
 * object, one shared instance serves every call.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import tech.torravel.walkfit.features.workout.plan.ui.model.WorkoutItem

internal object TrainingPlanWorkoutPositionLambda : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val item = p1 as WorkoutItem
        return item.position
    }
}
