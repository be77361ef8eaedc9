/*
 * Implements WorkoutCompleteViewModel.AssistedFactory, whose create takes one String argument;
 * BindsModule maps the view model class to this factory type.
 */
package tech.torravel.walkfit.features.workout.ui.complete;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutCompleteViewModel_AssistedFactory_Impl implements WorkoutCompleteViewModel.AssistedFactory {
  @Override
  public final WorkoutCompleteViewModel create(String assistedArgument) {
    // Always fails with a NullPointerException.
    throw null;
  }
}
