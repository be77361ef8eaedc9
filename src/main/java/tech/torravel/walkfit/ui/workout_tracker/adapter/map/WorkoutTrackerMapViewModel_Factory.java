/*
 * Dagger Factory typed to WorkoutTrackerMapViewModel; it has no fields or providers, so get
 * receives no dependencies for the view model.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutTrackerMapViewModel_Factory implements Factory<WorkoutTrackerMapViewModel> {

    // Always fails with a NullPointerException.
    @Override
    public final WorkoutTrackerMapViewModel get() {
        throw null;
    }
}
