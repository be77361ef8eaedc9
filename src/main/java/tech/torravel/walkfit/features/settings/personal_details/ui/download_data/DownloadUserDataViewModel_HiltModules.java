package tech.torravel.walkfit.features.settings.personal_details.ui.download_data;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups two Dagger modules for DownloadUserDataViewModel, both installed in SingletonComponent.
 */
@OriginatingElement(
    topLevelClass = DownloadUserDataViewModel.class
)
public final class DownloadUserDataViewModel_HiltModules {
  /**
   * Declares no bindings, so installing it adds nothing to the singleton graph.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
