/*
 * Groups the two Dagger modules that register the view model under one lazy class key, so its map
 * entry and its key set entry stay paired; the outer class only groups them.
 */
package tech.torravel.walkfit.ui.personal_plan.complete;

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
 * Puts PersonalPlanCompletedViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that PersonalPlanCompletedViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = PersonalPlanCompletedViewModel.class
)
public final class PersonalPlanCompletedViewModel_HiltModules {
  /**
   * Private, so the grouping class is never instantiated.
   */
  private PersonalPlanCompletedViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PersonalPlanCompletedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalPlanCompletedViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PersonalPlanCompletedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters, so the value is a constant true.
      return true;
    }
  }
}
