/*
 * Dagger Factory for StartActivityClassProviderImpl, which has no dependencies and no scope; get()
 * builds a new instance through the no-argument constructor on every call.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StartActivityClassProviderImpl_Factory implements Factory<StartActivityClassProviderImpl> {
  @Override
  public StartActivityClassProviderImpl get() {
    return new StartActivityClassProviderImpl();
  }

  public static final class InstanceHolder {
  }
}
