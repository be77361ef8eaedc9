/*
 * Holds two empty Dagger modules tied to HistoryActivitySummaryViewModel through
 * OriginatingElement: BindsModule is installed in ViewModelComponent and KeyModule in
 * SingletonComponent, and neither declares any binding.
 */
package tech.torravel.walkfit.ui.history.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HistoryActivitySummaryViewModel.class
)
public final class HistoryActivitySummaryViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
