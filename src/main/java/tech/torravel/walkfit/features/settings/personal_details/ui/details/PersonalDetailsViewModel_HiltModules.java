/*
 * PersonalDetailsViewModel is registered through its AssistedFactory. BindsModule puts the
 * factory, typed as Object, into the HiltViewModelAssistedMap, and KeyModule marks the class in
 * the KeySet map.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Groups two Dagger modules for PersonalDetailsViewModel, the binds one in ViewModelComponent and the key one in
 * ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = PersonalDetailsViewModel.class
)
public final class PersonalDetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The map value is the factory rather than a view model instance, so PersonalDetailsParams can
     * be supplied when the view model is created.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PersonalDetailsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(PersonalDetailsViewModel.AssistedFactory factory);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PersonalDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant value; the class key of this entry is what KeyModule contributes.
      return true;
    }
  }
}
