/*
 * Groups the two Hilt modules that OriginatingElement ties to AdvancedSettingsViewModel:
 * BindsModule, installed in ViewModelComponent, and KeyModule, installed in
 * ActivityRetainedComponent. Neither module declares any bindings in its body.
 */
package tech.torravel.walkfit.features.settings.advanced.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AdvancedSettingsViewModel.class
)
public final class AdvancedSettingsViewModel_HiltModules {
  @Module
  @InstallIn({ ViewModelComponent.class })
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ ActivityRetainedComponent.class })
  public static final class KeyModule {
  }
}
