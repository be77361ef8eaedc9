package tech.torravel.walkfit.features.workout.ui.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class WorkoutPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    /**
     * Compile-time int constant, so code reading it inlines the value 0.
     */
    public static final int keyIndex = 0;
}
