package tech.torravel.walkfit.ui.onboarding.occasion.result;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for ObOccasionResultViewModel. BindsModule lives in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = ObOccasionResultViewModel.class
)
public final class ObOccasionResultViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
