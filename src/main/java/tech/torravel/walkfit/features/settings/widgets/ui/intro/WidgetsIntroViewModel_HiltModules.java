package tech.torravel.walkfit.features.settings.widgets.ui.intro;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the two Hilt modules for WidgetsIntroViewModel; both declare no bindings here.
 */
@OriginatingElement(topLevelClass = WidgetsIntroViewModel.class)
public final class WidgetsIntroViewModel_HiltModules {

  /**
   * Installed in SingletonComponent and declares no bindings.
   */
  @Module
  @InstallIn({SingletonComponent.class})
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, separately from BindsModule, and declares no bindings.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
