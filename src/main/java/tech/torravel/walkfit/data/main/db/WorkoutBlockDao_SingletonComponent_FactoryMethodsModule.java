/*
 * Exposes WorkoutBlockDao to Hilt's singleton component. The method carries no scope, so each
 * request calls getWorkoutBlockDao on the PersistenceDatabase that Dagger supplies.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao;

/**
 * Hands out the WorkoutBlockDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class WorkoutBlockDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public WorkoutBlockDao PersistenceDatabase_workoutBlockDao(PersistenceDatabase database) {
    return database.getWorkoutBlockDao();
  }
}
