/*
 * Contains the two Hilt modules for PersonalDetailsViewModel: BindsModule in the ViewModel
 * component and KeyModule in the activity-retained component. Both are empty and declare no
 * bindings.
 */
package tech.torravel.walkfit.features.settings.personal_details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PersonalDetailsViewModel.class
)
public final class PersonalDetailsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
