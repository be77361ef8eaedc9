/*
 * Dagger Factory for UserFieldsUpdateHelper with no providers or fields. get is its only member,
 * and deprecation warnings are suppressed for the class.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("deprecation")
public final class UserFieldsUpdateHelper_Factory implements Factory<UserFieldsUpdateHelper> {
  @Override
  public final UserFieldsUpdateHelper get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
