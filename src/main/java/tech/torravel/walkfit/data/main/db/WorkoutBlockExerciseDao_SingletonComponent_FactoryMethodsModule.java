/*
 * Lets Hilt inject WorkoutBlockExerciseDao anywhere in the singleton component by returning
 * getWorkoutBlockExerciseDao() of the injected PersistenceDatabase. The method has no scope, so
 * each request repeats that call.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDao;

/**
 * Hands out the WorkoutBlockExerciseDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public WorkoutBlockExerciseDao PersistenceDatabase_workoutBlockExerciseDao(PersistenceDatabase database) {
    return database.getWorkoutBlockExerciseDao();
  }
}
