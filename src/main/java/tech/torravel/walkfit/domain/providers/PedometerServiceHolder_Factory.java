/*
 * Dagger Factory for the Singleton-scoped PedometerServiceHolder; get() returns a fresh
 * no-argument instance on each call and leaves one-per-component caching to the component.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PedometerServiceHolder_Factory implements Factory<PedometerServiceHolder> {
  @Override
  public PedometerServiceHolder get() {
    return new PedometerServiceHolder();
  }

  public static final class InstanceHolder {
  }
}
