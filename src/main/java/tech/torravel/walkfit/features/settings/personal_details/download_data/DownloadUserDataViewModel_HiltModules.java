/*
 * Holds two empty Dagger modules, KeyModule and BindsModule, both installed in ViewModelComponent
 * and linked to DownloadUserDataViewModel through OriginatingElement; neither declares any binding
 * of its own.
 */
package tech.torravel.walkfit.features.settings.personal_details.download_data;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DownloadUserDataViewModel.class
)
public final class DownloadUserDataViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
