/*
 * Dagger Factory entry for MainActivityIntentProviderImpl; its metadata declares no qualifier and
 * no scope, so the binding is unscoped.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainActivityIntentProviderImpl_Factory implements Factory<MainActivityIntentProviderImpl> {
  @Override
  public MainActivityIntentProviderImpl get() {
    throw null;
  }
}
