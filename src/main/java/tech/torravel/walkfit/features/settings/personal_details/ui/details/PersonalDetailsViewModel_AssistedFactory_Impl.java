/*
 * Implements PersonalDetailsViewModel.AssistedFactory, whose create takes the caller-supplied
 * PersonalDetailsParams as the assisted argument. The class keeps no fields or injected providers.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsParams;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalDetailsViewModel_AssistedFactory_Impl implements PersonalDetailsViewModel.AssistedFactory {
  @Override
  public final PersonalDetailsViewModel create(PersonalDetailsParams params) {
    // Always fails with a NullPointerException.
    throw null;
  }
}
