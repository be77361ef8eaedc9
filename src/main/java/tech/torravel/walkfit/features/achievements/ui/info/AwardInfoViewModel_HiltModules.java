package tech.torravel.walkfit.features.achievements.ui.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AwardInfoViewModel.class)
public final class AwardInfoViewModel_HiltModules {

    /**
     * Abstract and empty, so it contributes no bindings.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    /**
     * Final and empty, so it contributes no bindings either.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
