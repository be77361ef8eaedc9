/*
 * Holds two empty Dagger modules, KeyModule and BindsModule, both installed in ViewModelComponent
 * and linked to DeleteUserDataViewModel through OriginatingElement; neither declares any binding
 * itself.
 */
package tech.torravel.walkfit.features.settings.personal_details.delete_data;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DeleteUserDataViewModel.class
)
public final class DeleteUserDataViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
