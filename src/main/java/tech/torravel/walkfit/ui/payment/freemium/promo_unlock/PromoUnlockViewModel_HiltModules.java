package tech.torravel.walkfit.ui.payment.freemium.promo_unlock;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the key and binding modules generated for PromoUnlockViewModel.
 */
@OriginatingElement(
    topLevelClass = PromoUnlockViewModel.class
)
public final class PromoUnlockViewModel_HiltModules {
  /**
   * Both nested modules install into SingletonComponent, not a narrower component.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }
}
