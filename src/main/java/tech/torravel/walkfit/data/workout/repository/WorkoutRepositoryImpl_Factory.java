/*
 * Dagger factory for WorkoutRepositoryImpl. Its scope metadata records a singleton scope, while
 * its qualifier metadata names no qualifier.
 */
package tech.torravel.walkfit.data.workout.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WorkoutRepositoryImpl_Factory implements Factory<WorkoutRepositoryImpl> {
  @Override
  public WorkoutRepositoryImpl get() {
    throw new NullPointerException();
  }
}
