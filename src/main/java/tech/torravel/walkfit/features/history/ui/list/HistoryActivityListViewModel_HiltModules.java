package tech.torravel.walkfit.features.history.ui.list;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the key module and binds module that register HistoryActivityListViewModel for view model
 * lookup.
 */
@OriginatingElement(
    topLevelClass = HistoryActivityListViewModel.class
)
public final class HistoryActivityListViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
