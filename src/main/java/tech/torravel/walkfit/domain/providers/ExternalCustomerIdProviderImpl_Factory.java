/*
 * Dagger Factory entry for ExternalCustomerIdProviderImpl, declaring neither qualifier nor scope;
 * the Impl is built through a constructor that takes a single argument.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExternalCustomerIdProviderImpl_Factory implements Factory<ExternalCustomerIdProviderImpl> {
  @Override
  public ExternalCustomerIdProviderImpl get() {
    new ExternalCustomerIdProviderImpl(null);
    throw null;
  }
}
