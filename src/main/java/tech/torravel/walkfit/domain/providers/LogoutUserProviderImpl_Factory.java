/*
 * Dagger Factory entry for LogoutUserProviderImpl, unscoped and unqualified; the Impl is created
 * through a constructor that takes one argument.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LogoutUserProviderImpl_Factory implements Factory<LogoutUserProviderImpl> {
  @Override
  public LogoutUserProviderImpl get() {
    new LogoutUserProviderImpl(null);
    throw null;
  }
}
