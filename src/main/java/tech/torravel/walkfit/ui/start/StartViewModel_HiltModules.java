package tech.torravel.walkfit.ui.start;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * BindsModule is installed in ActivityRetainedComponent and KeyModule in SingletonComponent; both
 * declare no members.
 */
@OriginatingElement(
    topLevelClass = StartViewModel.class
)
public final class StartViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
