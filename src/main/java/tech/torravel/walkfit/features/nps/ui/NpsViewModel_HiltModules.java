/*
 * Registers NpsViewModel with Hilt through two modules that use the same NpsViewModel class key.
 * KeyModule, installed in ActivityRetainedComponent, adds that key to the set Hilt uses to
 * recognise its view models. BindsModule, installed in ViewModelComponent, maps the key to
 * NpsViewModel.AssistedFactory in the assisted view-model map.
 */
package tech.torravel.walkfit.features.nps.ui;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NpsViewModel.class
)
public final class NpsViewModel_HiltModules {

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(NpsViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Hilt reads the keys of this map to build its key set, so the entry's presence is
            // what matters here.
            return true;
        }
    }

    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(NpsViewModel.class)
        @HiltViewModelAssistedMap
        public abstract Object bind(NpsViewModel.AssistedFactory factory);
    }
}
