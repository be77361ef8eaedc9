/*
 * Dagger-marked implementation of the tracker view model's assisted factory, whose create method
 * takes six caller-supplied values: an int id, a user workout id, a plan id and three watched
 * flags.
 */
package tech.torravel.walkfit.features.workout.ui.tracker;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutTrackerViewModel_AssistedFactory_Impl implements WorkoutTrackerViewModel.AssistedFactory {
    @Override
    public final WorkoutTrackerViewModel create(int id, long userWorkoutId, long planId, boolean introIsWatched,
                                          boolean stepTwoIsWatched, boolean outroIsWatched) {
        throw null;
    }
}
