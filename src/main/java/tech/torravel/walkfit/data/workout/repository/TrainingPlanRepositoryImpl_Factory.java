/*
 * Dagger factory for TrainingPlanRepositoryImpl. Its scope and qualifier metadata carry no values,
 * so no scope or qualifier is recorded for this binding.
 */
package tech.torravel.walkfit.data.workout.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingPlanRepositoryImpl_Factory implements Factory<TrainingPlanRepositoryImpl> {
  @Override
  public TrainingPlanRepositoryImpl get() {
    throw new NullPointerException();
  }
}
