package tech.torravel.walkfit.ui.main

import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.features.workout.controller.WorkoutController

/**
 * The started workout's intro, paused and resumed. A class of its own: the workout it leaves running would keep
 * a later start in the same test JVM from loading the Workouts tab's plan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalComposeUiApi::class)
class WorkoutIntroJobTest : MainScreensTest() {

    /**
     * A workout paused during its 15 s intro and resumed runs its intro again, whose end starts the first block.
     */
    @Test
    fun aWorkoutPausedAndResumedDuringItsIntroStartsItsFirstBlockOnceTheIntroHasRun() {
        val host = startWorkout()
        val workout = (host.requireActivity() as MainActivity).pedometerServiceHolder.getService()!!.controllers!!
            .filterIsInstance<WorkoutController>().single()
        val introTimer = WorkoutController::class.java.getDeclaredField("introTimer").apply { isAccessible = true }
        await("the intro's timer") { idle(); introTimer.get(workout) != null }
        workout.pauseWorkout()
        await("the paused intro") { idle(); introTimer.get(workout) == null }
        // the pause carries its time, which the merge with the watch's payload of the same workout compares
        await("the pause's time") { idle(); workout.workoutPayloadManager.mergedPayload.value.let { it.state == WorkoutState.PAUSED && it.stateTimestamp > 0 } }
        workout.resumeWorkout()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        await("the first block") { idle(); workout.workoutPayloadManager.mergedPayload.value.currentExercisePosition == 0 }
    }
}
