/*
 * Exposes the TrainingPlanDao of the injected PersistenceDatabase for injection via
 * getTrainingPlanDao(). The method has no scope, so every request calls it again.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao;

/**
 * Hands out the TrainingPlanDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class TrainingPlanDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public TrainingPlanDao PersistenceDatabase_trainingPlanDao(PersistenceDatabase database) {
    return database.getTrainingPlanDao();
  }
}
