/*
 * Registers AwardInfoViewModel with Hilt through two nested modules that use the same class key.
 * BindsModule is installed in the view model component and maps that key to the view model's
 * assisted factory in Hilt's assisted view model map. KeyModule is installed in the
 * activity-retained component and puts the same key, with the value true, into the view model key
 * set. Both are needed: the key set tells Hilt the class is one of its view models, and the
 * assisted map supplies the factory that builds it.
 */
package tech.torravel.walkfit.features.achievements.ui.info;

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

@OriginatingElement(topLevelClass = AwardInfoViewModel.class)
public final class AwardInfoViewModel_HiltModules {

    /**
     * Binds the view model's assisted factory into Hilt's assisted view model map.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * LazyClassKey keys the entry by the class name string instead of a loaded Class object;
         * the companion _LazyMapKey holder keeps that name.
         */
        @Binds
        @IntoMap
        @LazyClassKey(AwardInfoViewModel.class)
        @HiltViewModelAssistedMap
        public abstract Object bind(AwardInfoViewModel.AssistedFactory factory);
    }

    /**
     * Puts the view model's key into Hilt's view model key set.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(AwardInfoViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the key's presence in the key set matters here; the boolean carries no further
            // information.
            return true;
        }
    }
}
