/*
 * Holds an empty Hilt key module and an empty abstract binds module, neither declaring any
 * binding.
 */
package tech.torravel.walkfit.ui.settings.main;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class SettingsViewModel_HiltModules {
  @Module
  @InstallIn
  public static final class KeyModule {
  }

  @Module
  @InstallIn
  public static abstract class BindsModule {
  }
}
