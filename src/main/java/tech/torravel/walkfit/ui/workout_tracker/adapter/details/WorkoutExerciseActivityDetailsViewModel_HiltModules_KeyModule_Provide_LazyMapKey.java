package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Compile-time constant, so reading classes inline the value instead of loading it at runtime.
     */
    public static final int mapKeyValue = 0;
}
