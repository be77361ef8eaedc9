/*
 * Implements Dagger's Factory for UserFieldFormatter, with scope and qualifier metadata
 * annotations that name neither a scope nor a qualifier.
 */
package tech.torravel.walkfit.features.settings.personal_details.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserFieldFormatter_Factory implements Factory<UserFieldFormatter> {
  @Override
  public final UserFieldFormatter get() {
    throw null;
  }
}
