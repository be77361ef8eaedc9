package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        // Returns the shared Boolean.TRUE on every call, so no new object is created.
        return Boolean.TRUE;
    }
}
