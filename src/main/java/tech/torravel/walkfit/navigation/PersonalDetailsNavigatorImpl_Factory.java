/*
 * Dagger-generated Factory for PersonalDetailsNavigatorImpl, with no scope or qualifier recorded;
 * it holds no providers, and get takes no inputs.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalDetailsNavigatorImpl_Factory implements Factory<PersonalDetailsNavigatorImpl> {
  @Override
  public PersonalDetailsNavigatorImpl get() {
    throw null;
  }
}
