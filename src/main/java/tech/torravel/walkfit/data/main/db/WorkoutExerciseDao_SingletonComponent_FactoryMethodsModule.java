/*
 * Makes WorkoutExerciseDao injectable in the singleton component. The @Provides method forwards to
 * getWorkoutExerciseDao() on the injected PersistenceDatabase and, being unscoped, runs again on
 * every request.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseDao;

/**
 * Hands out the WorkoutExerciseDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public WorkoutExerciseDao PersistenceDatabase_workoutExerciseDao(PersistenceDatabase database) {
    return database.getWorkoutExerciseDao();
  }
}
