/*
 * Implements NpsViewModel.AssistedFactory, the factory type that NpsViewModel_HiltModules binds
 * into Hilt's assisted view-model map under the NpsViewModel key.
 */
package tech.torravel.walkfit.features.nps.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NpsViewModel_AssistedFactory_Impl implements NpsViewModel.AssistedFactory {
  @Override
  public final NpsViewModel create(int numberDaysActiveUse, int activeDay, String analyticsContext) {
    throw null;
  }
}
