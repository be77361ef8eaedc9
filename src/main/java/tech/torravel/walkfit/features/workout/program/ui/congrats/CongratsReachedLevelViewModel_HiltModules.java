/*
 * Groups two empty Hilt modules for CongratsReachedLevelViewModel, a concrete KeyModule and an
 * abstract BindsModule, both marked with InstallIn.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class CongratsReachedLevelViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }
}
