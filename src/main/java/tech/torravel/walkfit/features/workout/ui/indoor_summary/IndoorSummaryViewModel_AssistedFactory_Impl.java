/*
 * Implements IndoorSummaryViewModel.AssistedFactory, whose create takes one String argument;
 * BindsModule maps the view model class to this factory type.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class IndoorSummaryViewModel_AssistedFactory_Impl implements IndoorSummaryViewModel.AssistedFactory {
  @Override
  public final IndoorSummaryViewModel create(String assistedArgument) {
    // Always fails with a NullPointerException.
    throw null;
  }
}
