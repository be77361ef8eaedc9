/*
 * Holds two empty Dagger modules tied to IntegrationsPromoViewModel through OriginatingElement:
 * BindsModule is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither
 * declares a binding.
 */
package tech.torravel.walkfit.ui.integrations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = IntegrationsPromoViewModel.class
)
public final class IntegrationsPromoViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
