package tech.torravel.walkfit.features.workout.ui.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MusicAppsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    /**
     * Compile-time int constant, so code reading it inlines the value 0.
     */
    public static final int keyIndex = 0;
}
