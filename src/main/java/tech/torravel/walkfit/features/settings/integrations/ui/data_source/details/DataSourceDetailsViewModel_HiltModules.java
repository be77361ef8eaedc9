package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the two Hilt modules for DataSourceDetailsViewModel.
 */
@OriginatingElement(
    topLevelClass = DataSourceDetailsViewModel.class
)
public final class DataSourceDetailsViewModel_HiltModules {
  /**
   * Installed in the singleton component and declares no bindings.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed per view model component and declares no members.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
