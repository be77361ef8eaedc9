/*
 * Provides WorkoutDao to Hilt's singleton component by returning getWorkoutDao() of the
 * PersistenceDatabase passed in. The method is unscoped, so each injection repeats the call.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao;

/**
 * Hands out the WorkoutDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class WorkoutDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public WorkoutDao PersistenceDatabase_workoutDao(PersistenceDatabase database) {
    return database.getWorkoutDao();
  }
}
