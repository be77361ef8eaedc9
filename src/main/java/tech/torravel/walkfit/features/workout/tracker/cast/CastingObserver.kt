/*
 * Forwards the workout controller's state, workout, current exercise and exercise-with-time-left
 * updates to the caster's own collector. Each stream runs in its own coroutine launched in the
 * caller's scope.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class CastingObserver(
    private val caster: WorkoutVideoCaster
) {
    /**
     * Only the last coroutine's Job is returned. Cancelling it stops the time-left stream alone,
     * and the other three run until the scope itself is cancelled.
     */
    suspend fun start(scope: CoroutineScope): Job {
        scope.launch { caster.workoutController.workoutState.collect(caster.castingCollector()) }
        scope.launch {
            caster.workoutController.workoutWithExercises
                .filterNotNull()
                .collect(caster.castingCollector())
        }
        scope.launch {
            caster.workoutController.currentExercise
                .filterNotNull()
                .collect(caster.castingCollector())
        }
        // combine waits until both flows have emitted a non-null value, then emits again whenever
        // either one changes. Consecutive equal results are dropped.
        return scope.launch {
            caster.workoutController.currentExercise
                .filterNotNull()
                .combine(caster.workoutController.exerciseTimeLeft.filterNotNull()) { ex, time ->
                    exerciseWithTimeLeft(ex, time)
                }
                .filterNotNull()
                .filter { exerciseTimeLeftPredicate(it) }
                .distinctUntilChangedBy { it }
                .collect(caster.castingCollector())
        }

    }
}
