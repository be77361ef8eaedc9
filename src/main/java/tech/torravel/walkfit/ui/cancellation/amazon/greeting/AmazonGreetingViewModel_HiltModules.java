package tech.torravel.walkfit.ui.cancellation.amazon.greeting;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Modules for AmazonGreetingViewModel. Both install into ViewModelComponent, not into a fragment
 * or activity component.
 */
@OriginatingElement(
    topLevelClass = AmazonGreetingViewModel.class
)
public final class AmazonGreetingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
