package tech.torravel.walkfit.features.settings.blog.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = BlogViewModel.class)
public final class BlogViewModel_HiltModules {
  /**
   * Scoped to the view model component, with no bindings declared here.
   */
  @InstallIn(ViewModelComponent.class)
  @Module
  public static abstract class BindsModule {
  }

  /**
   * Lives in the activity-retained component, with an empty body.
   */
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }
}
