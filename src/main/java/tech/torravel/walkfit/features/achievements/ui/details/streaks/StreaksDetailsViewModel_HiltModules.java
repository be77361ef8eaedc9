package tech.torravel.walkfit.features.achievements.ui.details.streaks;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the key and binds modules for StreaksDetailsViewModel. Both have no members.
 */
@OriginatingElement
public final class StreaksDetailsViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }
}
