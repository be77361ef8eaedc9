package tech.torravel.walkfit.features.free_walk.ui.complete;

import dagger.Module;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Pairs the view model with two Hilt modules installed in different components.
 */
@OriginatingElement(
    topLevelClass = FreeWalkCompleteViewModel .class
)
public final class FreeWalkCompleteViewModel_HiltModules {
  /**
   * Installed per view model; binds the assisted factory into Hilt's assisted view model map.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FreeWalkCompleteViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(FreeWalkCompleteViewModel.AssistedFactory factory);
  }

  /**
   * Installed in the activity-retained component; puts the view model's key into Hilt's key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FreeWalkCompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
