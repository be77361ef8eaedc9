/*
 * Pairs the two Hilt modules generated for GoogleFitConnectViewModel. BindsModule is installed in
 * the ViewModel component and KeyModule in the activity-retained component, and neither declares
 * any binding.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GoogleFitConnectViewModel.class
)
public final class GoogleFitConnectViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
