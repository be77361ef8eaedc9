package tech.torravel.walkfit.domain_impl.workout.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark an unscoped, unqualified binding for Dagger.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutFileProviderImpl_Factory implements Factory<WorkoutFileProviderImpl> {
  @Override
  public WorkoutFileProviderImpl get() {
    throw null;
  }
}
