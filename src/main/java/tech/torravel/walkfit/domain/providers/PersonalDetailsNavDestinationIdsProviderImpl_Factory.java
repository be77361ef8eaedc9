/*
 * Dagger Factory for the unscoped PersonalDetailsNavDestinationIdsProviderImpl, which needs no
 * dependencies; get() constructs a new instance on every call, so injection sites never share one.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersonalDetailsNavDestinationIdsProviderImpl_Factory implements Factory<PersonalDetailsNavDestinationIdsProviderImpl> {
  @Override
  public PersonalDetailsNavDestinationIdsProviderImpl get() {
    return new PersonalDetailsNavDestinationIdsProviderImpl();
  }

  public static final class InstanceHolder {
  }
}
