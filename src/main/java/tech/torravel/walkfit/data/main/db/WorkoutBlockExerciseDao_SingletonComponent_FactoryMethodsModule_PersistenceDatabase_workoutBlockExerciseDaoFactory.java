/*
 * Supplies WorkoutBlockExerciseDao to Dagger from a PersistenceDatabase provider and the module
 * that owns the @Provides method. On get(), the database is fetched first. The static
 * PersistenceDatabase_workoutBlockExerciseDao then calls the module's method with it and fails
 * fast on null. The static method can also be called directly with a module and a database when no
 * factory is wanted.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDao;

/**
 * Dagger factory for WorkoutBlockExerciseDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutBlockExerciseDaoFactory implements Factory<WorkoutBlockExerciseDao> {
  /**
   * This is the module whose PersistenceDatabase_workoutBlockExerciseDao method does the lookup,
   * and it stays fixed for the factory's life.
   */
  private final WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * This provider is asked on every get(), so the database is resolved late.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutBlockExerciseDaoFactory(WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkoutBlockExerciseDao get() {
    // The binding is unscoped, so each call makes a fresh trip through the provider and the
    // module.
    return PersistenceDatabase_workoutBlockExerciseDao(module, databaseProvider.get());
  }

  public static WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutBlockExerciseDaoFactory create(WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutBlockExerciseDaoFactory(module, databaseProvider);
  }

  public static WorkoutBlockExerciseDao PersistenceDatabase_workoutBlockExerciseDao(WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_workoutBlockExerciseDao(database));
  }
}
