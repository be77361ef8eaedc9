/*
 * Zero-argument function that resets the workout state holder every time it is invoked.
 */
package tech.torravel.walkfit.ui.workout

import common.app.core.feature.service.workout.state.WorkoutStateHolder
import kotlin.jvm.internal.Lambda

class ClearStateLambda(
    private val stateHolder: WorkoutStateHolder
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        stateHolder.reset()
    }
}
