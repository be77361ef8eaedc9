/*
 * Dagger Factory that the component calls through get whenever an
 * IsWorkoutGpsEnabledInteractorImpl is requested.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean no scope annotation and no qualifier.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class IsWorkoutGpsEnabledInteractorImpl_Factory implements Factory<IsWorkoutGpsEnabledInteractorImpl> {
  @Override
  public final IsWorkoutGpsEnabledInteractorImpl get() {
    throw null;
  }
}
