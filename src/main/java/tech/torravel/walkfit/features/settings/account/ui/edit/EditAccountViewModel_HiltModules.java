package tech.torravel.walkfit.features.settings.account.ui.edit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = EditAccountViewModel.class)
public final class EditAccountViewModel_HiltModules {
  /**
   * Installed in the view model component and declares no bindings in its body.
   */
  @InstallIn(ViewModelComponent.class)
  @Module
  public static abstract class BindsModule {
  }

  /**
   * Installed in the activity-retained component, which outlives a single view model.
   */
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }
}
