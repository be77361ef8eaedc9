/*
 * Provides WorkoutExerciseDao to Dagger. Each get() asks databaseProvider for a
 * PersistenceDatabase. The static PersistenceDatabase_workoutExerciseDao then calls the module's
 * @Provides method with it and checks the result for null. Construction through create or the
 * constructor only stores the module and the provider.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseDao;

/**
 * Dagger factory for WorkoutExerciseDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutExerciseDaoFactory implements Factory<WorkoutExerciseDao> {
  private final WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * This provider is asked for the database at call time, not when the factory is made.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutExerciseDaoFactory(WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkoutExerciseDao get() {
    // The provider is called before the module, so an exception from the provider stops get()
    // before the module runs.
    return PersistenceDatabase_workoutExerciseDao(module, databaseProvider.get());
  }

  public static WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutExerciseDaoFactory create(WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutExerciseDaoFactory(module, databaseProvider);
  }

  public static WorkoutExerciseDao PersistenceDatabase_workoutExerciseDao(WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // A null from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_workoutExerciseDao(database));
  }
}
