package tech.torravel.walkfit.ui.onboarding.email.subscription;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for EmailSubscriptionViewModel. BindsModule lives in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = EmailSubscriptionViewModel.class
)
public final class EmailSubscriptionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
