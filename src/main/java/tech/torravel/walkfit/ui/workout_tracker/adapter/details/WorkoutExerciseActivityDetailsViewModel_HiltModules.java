package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the empty binds and key modules for the details view model.
 */
@OriginatingElement
public final class WorkoutExerciseActivityDetailsViewModel_HiltModules {

    @InstallIn
    @Module
    public abstract static class BindsModule {
    }

    @InstallIn
    @Module
    public static final class KeyModule {
    }
}
