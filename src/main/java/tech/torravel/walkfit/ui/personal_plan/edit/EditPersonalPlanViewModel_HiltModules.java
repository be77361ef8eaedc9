/*
 * Groups the two Dagger modules that register EditPersonalPlanViewModel under one lazy class key,
 * keeping its map entry and its key set entry paired; the outer class only holds them.
 */
package tech.torravel.walkfit.ui.personal_plan.edit;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts EditPersonalPlanViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that EditPersonalPlanViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = EditPersonalPlanViewModel.class
)
public final class EditPersonalPlanViewModel_HiltModules {
  /**
   * Private, so the grouping class is never instantiated.
   */
  private EditPersonalPlanViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditPersonalPlanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditPersonalPlanViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditPersonalPlanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is a constant true.
      return true;
    }
  }
}
