/*
 * Groups an empty key module and an empty abstract binds module, both installed through Hilt, with
 * no bindings declared in their bodies.
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class GuidePreviewViewModel_HiltModules {
  @Module
  @InstallIn
  public static final class KeyModule {
  }

  @Module
  @InstallIn
  public static abstract class BindsModule {
  }
}
