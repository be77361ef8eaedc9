/*
 * Groups the two Hilt modules generated for GoogleFitConfigurationViewModel. BindsModule goes into
 * the ViewModel component and KeyModule into the activity-retained component, and both are empty,
 * so neither declares any binding.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GoogleFitConfigurationViewModel.class
)
public final class GoogleFitConfigurationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
