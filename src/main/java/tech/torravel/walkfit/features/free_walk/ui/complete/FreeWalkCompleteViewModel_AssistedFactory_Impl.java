/*
 * Dagger implementation of FreeWalkCompleteViewModel.AssistedFactory, whose create takes one
 * String assisted argument.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FreeWalkCompleteViewModel_AssistedFactory_Impl implements FreeWalkCompleteViewModel.AssistedFactory {
  @Override
  public final FreeWalkCompleteViewModel create(String value) {
    throw new NullPointerException();
  }
}
