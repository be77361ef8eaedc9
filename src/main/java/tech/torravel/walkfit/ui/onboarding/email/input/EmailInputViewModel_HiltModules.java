package tech.torravel.walkfit.ui.onboarding.email.input;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * The binding module is installed in ViewModelComponent. The key module is installed in
 * ActivityRetainedComponent, where Hilt collects view-model keys.
 */
@OriginatingElement(topLevelClass = EmailInputViewModel.class)
public final class EmailInputViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
