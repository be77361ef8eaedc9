package tech.torravel.walkfit.data.workout.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WorkoutRepositoryImpl; the empty metadata annotations mean the binding has no
 * qualifier and no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutRepositoryImpl_Factory implements Factory<WorkoutRepositoryImpl> {
  @Override
  public WorkoutRepositoryImpl get() {
    throw new NullPointerException();
  }
}
