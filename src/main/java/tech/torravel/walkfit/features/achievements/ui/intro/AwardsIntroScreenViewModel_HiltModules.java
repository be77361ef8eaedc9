/*
 * Groups the two Hilt modules for AwardsIntroScreenViewModel: BindsModule sits in
 * ViewModelComponent, where view models are built, and KeyModule sits in
 * ActivityRetainedComponent, where the view model's key is provided. Both bodies are empty as
 * shown.
 */
package tech.torravel.walkfit.features.achievements.ui.intro;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AwardsIntroScreenViewModel.class
)
public final class AwardsIntroScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
