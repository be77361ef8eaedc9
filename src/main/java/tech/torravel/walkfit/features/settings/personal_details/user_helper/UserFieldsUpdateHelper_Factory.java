/*
 * Dagger-generated Factory for UserFieldsUpdateHelper. Its get method is what the component calls
 * whenever a UserFieldsUpdateHelper is requested.
 */
package tech.torravel.walkfit.features.settings.personal_details.user_helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserFieldsUpdateHelper_Factory implements Factory<UserFieldsUpdateHelper> {
  @Override
  public final UserFieldsUpdateHelper get() {
    throw null;
  }
}
