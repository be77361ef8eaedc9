package tech.torravel.walkfit.features.reminder.create;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * BindsModule goes into ViewModelComponent and KeyModule into SingletonComponent. Both modules
 * declare no bindings.
 */
@OriginatingElement(
    topLevelClass = CreateReminderViewModel.class
)
public final class CreateReminderViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
