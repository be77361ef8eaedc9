package tech.torravel.walkfit.features.settings.integrations.ui.wear;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules install into ViewModelComponent, so any binding added to them lives once per
 * view model instance.
 */
@OriginatingElement(
    topLevelClass = WearIntegrationViewModel.class
)
public final class WearIntegrationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
