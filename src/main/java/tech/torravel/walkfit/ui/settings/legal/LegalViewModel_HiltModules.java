/*
 * Pairs an empty Hilt key module with an empty abstract binds module; neither body declares any
 * binding.
 */
package tech.torravel.walkfit.ui.settings.legal;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class LegalViewModel_HiltModules {
  @Module
  @InstallIn
  public static final class KeyModule {
  }

  @Module
  @InstallIn
  public static abstract class BindsModule {
  }
}
