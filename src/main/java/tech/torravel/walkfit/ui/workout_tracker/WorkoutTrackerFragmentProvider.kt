/*
 * Returns the fragment it was built with, on every call.
 */
package tech.torravel.walkfit.ui.workout_tracker

class WorkoutTrackerFragmentProvider(private val fragment: WorkoutTrackerFragment) :
    () -> WorkoutTrackerFragment {

    override fun invoke(): WorkoutTrackerFragment = fragment
}
