/*
 * Binds TrainingPlanToWorkoutDao for injection by calling getTrainingPlanToWorkoutDao() on the
 * injected PersistenceDatabase. The provider method, named
 * PersistenceDatabase_trainingPlanToWorkoutJoinDao, has no scope, so each request repeats the
 * call.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao;

/**
 * Hands out the TrainingPlanToWorkoutDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public TrainingPlanToWorkoutDao PersistenceDatabase_trainingPlanToWorkoutJoinDao(PersistenceDatabase database) {
    return database.getTrainingPlanToWorkoutDao();
  }
}
