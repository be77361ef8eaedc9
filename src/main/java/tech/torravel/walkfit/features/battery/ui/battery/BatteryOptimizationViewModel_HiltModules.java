package tech.torravel.walkfit.features.battery.ui.battery;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BatteryOptimizationViewModel.class
)
public final class BatteryOptimizationViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so these bindings exist once per BatteryOptimizationViewModel
   * instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in SingletonComponent, so the key bindings are shared across the app.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
