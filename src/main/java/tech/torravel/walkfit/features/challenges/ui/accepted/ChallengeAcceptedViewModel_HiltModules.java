package tech.torravel.walkfit.features.challenges.ui.accepted;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ChallengeAcceptedViewModel.class
)
public final class ChallengeAcceptedViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so these bindings exist once per ChallengeAcceptedViewModel
   * instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in SingletonComponent, so the key bindings are shared across the app.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
