package tech.torravel.walkfit.ui.main.splash;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the binds and key modules for MainSplashViewModel. Both install in
 * ActivityRetainedComponent, which outlives configuration changes.
 */
@OriginatingElement(
    topLevelClass = MainSplashViewModel.class
)
public final class MainSplashViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
