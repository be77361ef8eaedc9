package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups two Dagger modules for DeleteDataWarningViewModel, both installed in SingletonComponent.
 */
@OriginatingElement(
    topLevelClass = DeleteDataWarningViewModel.class
)
public final class DeleteDataWarningViewModel_HiltModules {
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
