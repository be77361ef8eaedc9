/*
 * Dagger-generated factory class for StartPedometerServiceWorker, carrying scope and qualifier
 * metadata and an empty nested InstanceHolder class.
 */
package tech.torravel.walkfit.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartPedometerServiceWorker_Factory {
  public static final class InstanceHolder {
  }
}
