/*
 * Dagger Factory entry for PedometerServiceManagerImpl; its qualifier metadata records a
 * dependency on the Hilt ApplicationContext, and no scope is declared.
 */
package tech.torravel.walkfit.domain.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class PedometerServiceManagerImpl_Factory implements Factory<PedometerServiceManagerImpl> {
  @Override
  public PedometerServiceManagerImpl get() {
    throw null;
  }
}
