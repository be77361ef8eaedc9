/*
 * Maps a Main state to its runtime class, so two values of the same subtype give equal results
 * whatever their contents.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState
import kotlin.reflect.KClass

internal class MainScreenClassLambda : Function1<WorkoutTrackerState.Data.Main, KClass<*>> {
    override fun invoke(main: WorkoutTrackerState.Data.Main): KClass<*> {
        return main::class
    }
}
