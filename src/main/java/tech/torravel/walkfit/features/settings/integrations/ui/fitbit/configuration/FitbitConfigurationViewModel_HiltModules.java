/*
 * Holds the Hilt modules that OriginatingElement links to FitbitConfigurationViewModel:
 * BindsModule goes into ViewModelComponent and KeyModule into ActivityRetainedComponent. Both are
 * empty as shown.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FitbitConfigurationViewModel.class
)
public final class FitbitConfigurationViewModel_HiltModules {
  @Module
  @InstallIn({ ViewModelComponent.class })
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ ActivityRetainedComponent.class })
  public static final class KeyModule {
  }
}
