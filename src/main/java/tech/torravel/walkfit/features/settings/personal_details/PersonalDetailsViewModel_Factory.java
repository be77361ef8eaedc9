/*
 * Dagger Factory that the generated graph calls through get() for a PersonalDetailsViewModel; the
 * class has no fields, so it takes no dependencies.
 */
package tech.torravel.walkfit.features.settings.personal_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalDetailsViewModel_Factory implements Factory<PersonalDetailsViewModel> {
  @Override
  public final PersonalDetailsViewModel get() {
    throw null;
  }
}
