/*
 * Groups an empty key module and an empty abstract binds module, both installed through Hilt, with
 * no bindings declared in their bodies.
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = GuidePreviewViewModel.class)
public final class GuidePreviewViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}
