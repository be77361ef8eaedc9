/*
 * Holds the two Hilt modules tied to FitbitConnectViewModel. BindsModule is installed in the
 * ViewModel component and KeyModule in the activity-retained component, and both nested classes
 * are empty, so neither declares any bindings.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FitbitConnectViewModel.class
)
public final class FitbitConnectViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
