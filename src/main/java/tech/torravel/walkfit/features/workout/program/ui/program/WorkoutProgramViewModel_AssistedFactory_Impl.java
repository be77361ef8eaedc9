/*
 * Implements WorkoutProgramViewModel.AssistedFactory. Each create call takes a scrollToLevels flag
 * as its only argument.
 */
package tech.torravel.walkfit.features.workout.program.ui.program;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutProgramViewModel_AssistedFactory_Impl implements WorkoutProgramViewModel.AssistedFactory {
    @Override
    public final WorkoutProgramViewModel create(boolean scrollToLevels) {
        throw null;
    }
}
