/*
 * Dagger Factory typed to WorkoutExerciseActivityDetailsViewModel; it holds no fields and takes no
 * providers, so get has no dependencies to hand to the view model.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsViewModel_Factory implements Factory<WorkoutExerciseActivityDetailsViewModel> {

    // Always fails with a NullPointerException.
    @Override
    public final WorkoutExerciseActivityDetailsViewModel get() {
        throw null;
    }
}
