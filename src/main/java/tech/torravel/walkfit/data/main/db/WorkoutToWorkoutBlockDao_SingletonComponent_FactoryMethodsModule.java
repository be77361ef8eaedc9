/*
 * Exposes the object returned by getWorkoutToWorkoutBlockDao() on the injected PersistenceDatabase
 * to Hilt's singleton component. The method has no scope, so the getter is called for each
 * request.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockDao;

/**
 * Hands out the WorkoutToWorkoutBlockDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public WorkoutToWorkoutBlockDao PersistenceDatabase_workoutToWorkoutBlockDao(PersistenceDatabase database) {
    return database.getWorkoutToWorkoutBlockDao();
  }
}
