/*
 * Dagger Factory that builds SentryLoggingInterceptor through its no-argument constructor; because
 * the empty ScopeMetadata leaves the binding unscoped, every injection site receives its own new
 * interceptor.
 */
package tech.torravel.walkfit.data.main.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentryLoggingInterceptor_Factory implements Factory<SentryLoggingInterceptor> {
  @Override
  public SentryLoggingInterceptor get() {
    return new SentryLoggingInterceptor();
  }

  public static final class InstanceHolder {
  }
}
