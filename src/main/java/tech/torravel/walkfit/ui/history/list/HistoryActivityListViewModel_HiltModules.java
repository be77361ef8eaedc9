/*
 * Holds two empty Dagger modules tied to HistoryActivityListViewModel through OriginatingElement:
 * BindsModule is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither
 * declares a binding.
 */
package tech.torravel.walkfit.ui.history.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HistoryActivityListViewModel.class
)
public final class HistoryActivityListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
