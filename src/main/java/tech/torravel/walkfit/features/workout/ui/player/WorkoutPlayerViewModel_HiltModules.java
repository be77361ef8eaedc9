package tech.torravel.walkfit.features.workout.ui.player;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two modules Hilt uses to register WorkoutPlayerViewModel; both declare nothing.
 */
@OriginatingElement(topLevelClass = WorkoutPlayerViewModel.class)
public final class WorkoutPlayerViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
