package tech.torravel.walkfit.features.achievements.ui.details.awards;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AwardsDetailsViewModel.class
)
public final class AwardsDetailsViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so its bindings last only as long as one view model.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and installed in ViewModelComponent alongside KeyModule, for the same view model.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
