package tech.torravel.walkfit.domain_impl.workout.builder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WorkoutVideoBuilder. Its metadata records no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutVideoBuilder_Factory implements Factory<WorkoutVideoBuilder> {
  @Override
  public final Object get() {
    throw null;
  }
}
