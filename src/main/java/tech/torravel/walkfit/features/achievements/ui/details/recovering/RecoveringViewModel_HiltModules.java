package tech.torravel.walkfit.features.achievements.ui.details.recovering;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the key and binds modules for RecoveringViewModel. Both are empty here.
 */
@OriginatingElement
public final class RecoveringViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }
}
