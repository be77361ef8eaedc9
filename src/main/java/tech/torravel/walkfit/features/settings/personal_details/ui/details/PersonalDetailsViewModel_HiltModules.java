package tech.torravel.walkfit.features.settings.personal_details.ui.details;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Groups two Dagger modules for PersonalDetailsViewModel, the binds one in ViewModelComponent and the key one in
 * ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = PersonalDetailsViewModel.class
)
public final class PersonalDetailsViewModel_HiltModules {
  /**
   * Declares no bindings, so installing it adds nothing to the view model graph.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
