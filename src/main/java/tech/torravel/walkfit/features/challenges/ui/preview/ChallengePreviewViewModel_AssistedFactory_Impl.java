/*
 * Implements ChallengePreviewViewModel.AssistedFactory, whose create takes the ChallengeType
 * chosen at runtime as the assisted argument for the view model.
 */
package tech.torravel.walkfit.features.challenges.ui.preview;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.models.challenges.ChallengeType;

@DaggerGenerated
public final class ChallengePreviewViewModel_AssistedFactory_Impl implements ChallengePreviewViewModel.AssistedFactory {
  @Override
  public final ChallengePreviewViewModel create(ChallengeType type) {
    throw null;
  }
}
