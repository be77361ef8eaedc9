/*
 * Dagger Factory for BillingInterceptor; the empty ScopeMetadata leaves the binding unscoped, so
 * the component calls get for each injection instead of caching one instance.
 */
package tech.torravel.walkfit.data.main.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingInterceptor_Factory implements Factory<BillingInterceptor> {
  @Override
  public BillingInterceptor get() {
    throw null;
  }
}
