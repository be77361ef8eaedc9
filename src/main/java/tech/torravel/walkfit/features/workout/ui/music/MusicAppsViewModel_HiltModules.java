package tech.torravel.walkfit.features.workout.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two modules Hilt uses to register MusicAppsViewModel; both declare nothing.
 */
@OriginatingElement(topLevelClass = MusicAppsViewModel.class)
public final class MusicAppsViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
