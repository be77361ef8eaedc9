package tech.torravel.walkfit.ui.workout_tracker.adapter.map;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the empty binds and key modules for the map view model.
 */
@OriginatingElement
public final class WorkoutTrackerMapViewModel_HiltModules {

    @InstallIn
    @Module
    public abstract static class BindsModule {
    }

    @InstallIn
    @Module
    public static final class KeyModule {
    }
}
