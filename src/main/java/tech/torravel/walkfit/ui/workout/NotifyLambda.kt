/*
 * Zero-argument function that calls notifyChanged on the workout state holder on every invocation.
 */
package tech.torravel.walkfit.ui.workout

import common.app.core.feature.service.workout.state.WorkoutStateHolder
import kotlin.jvm.internal.Lambda

class NotifyLambda(
    private val stateHolder: WorkoutStateHolder
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        stateHolder.notifyChanged()
    }
}
