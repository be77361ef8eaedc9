package tech.torravel.walkfit.features.nps.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the key and binds modules that OriginatingElement ties to NpsViewModel.
 */
@OriginatingElement(
    topLevelClass = NpsViewModel.class
)
public final class NpsViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }

    @InstallIn
    @dagger.Module
    public abstract static class BindsModule {
    }
}
