package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao;

/**
 * Dagger factory for TrainingPlanDao. The empty scope and qualifier metadata record no scope and
 * no qualifier for the binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingPlanDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_trainingPlanDaoFactory implements Factory<TrainingPlanDao> {
  @Override
  public final TrainingPlanDao get() {
    throw null;
  }
}
