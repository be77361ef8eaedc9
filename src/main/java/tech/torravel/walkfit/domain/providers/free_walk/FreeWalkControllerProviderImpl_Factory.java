/*
 * Dagger Factory entry for FreeWalkControllerProviderImpl; its metadata lists no qualifier and no
 * scope, so the binding is unscoped.
 */
package tech.torravel.walkfit.domain.providers.free_walk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FreeWalkControllerProviderImpl_Factory implements Factory<FreeWalkControllerProviderImpl> {
  @Override
  public FreeWalkControllerProviderImpl get() {
    throw null;
  }
}
