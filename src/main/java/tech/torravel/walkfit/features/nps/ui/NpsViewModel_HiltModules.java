package tech.torravel.walkfit.features.nps.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the key and binds modules that OriginatingElement ties to NpsViewModel.
 */
@OriginatingElement(
    topLevelClass = NpsViewModel.class
)
public final class NpsViewModel_HiltModules {

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
    }

    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public abstract static class BindsModule {
    }
}
