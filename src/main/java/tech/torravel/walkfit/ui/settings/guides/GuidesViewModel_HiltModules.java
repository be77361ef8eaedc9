package tech.torravel.walkfit.ui.settings.guides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * BindsModule is installed in ActivityRetainedComponent and KeyModule in SingletonComponent;
 * neither declares members.
 */
@OriginatingElement(
    topLevelClass = GuidesViewModel.class
)
public final class GuidesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
