/*
 * Reacts to a Boolean goal flag: each true plays the controller's goal sound, then vibrates; false
 * values do nothing.
 */
package tech.torravel.walkfit.features.free_walk.controller

import android.os.VibrationEffect
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class GoalAchievedCollector(
    private val controller: FreeWalkController,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Throws once cancelled, so no sound or vibration follows.
        currentCoroutineContext().ensureActive()
        if (!value) return
        controller.freeWalkMediaHelper.playGoalAchieved()
        // One 500 ms pulse at the device's default amplitude (-1).
        controller.vibrationManager.vibrate(VibrationEffect.createOneShot(500, -1))
    }
}
