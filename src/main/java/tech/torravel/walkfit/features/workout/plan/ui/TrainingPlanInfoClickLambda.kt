/*
 * On invoke, sends the PlanInfoClick event to the captured onEvent function and returns Unit, so
 * one instance serves as a reusable no-argument click handler.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiEvent

internal class TrainingPlanInfoClickLambda(
    private val onEvent: Function1<Any?, Unit>,
) : Lambda(0), Function0<Any?> {

    override fun invoke(): Any? {
        val event = TrainingPlanUiEvent.PlanInfoClick
        onEvent.invoke(event)
        return Unit
    }
}
