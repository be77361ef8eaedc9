/*
 * Implements the assisted factory interface for AchievementsDetailsViewModel. Its only method
 * ignores the type it is given and ends in throw null.
 */
package tech.torravel.walkfit.features.achievements.ui.details;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsType;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementsDetailsViewModel_AssistedFactory_Impl implements AchievementsDetailsViewModel.AssistedFactory {
  @Override
  public final AchievementsDetailsViewModel create(AchievementsType type) {
    // throw null raises a NullPointerException, so no view model is returned for any type,
    // including null.
    throw null;
  }
}
