package tech.torravel.walkfit.ui.debug_mode;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Hilt modules for DebugMenuViewModel; both contain only annotations.
 */
@OriginatingElement
public final class DebugMenuViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public static abstract class BindsModule {
  }
}
