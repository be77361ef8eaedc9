/*
 * Creates WorkoutBlockDao on demand for Dagger. get() reads a PersistenceDatabase from
 * databaseProvider and passes it, with the stored module, to the static
 * PersistenceDatabase_workoutBlockDao. That method calls the module, which returns
 * database.getWorkoutBlockDao(), and null-checks the result. The constructor and create only store
 * their arguments.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao;

/**
 * Dagger factory for WorkoutBlockDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutBlockDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutBlockDaoFactory implements Factory<WorkoutBlockDao> {
  private final WorkoutBlockDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * This provider is read on each get(), so no database is obtained while the factory is being
   * built.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public WorkoutBlockDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutBlockDaoFactory(WorkoutBlockDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkoutBlockDao get() {
    // Nothing is memoized, so repeated calls repeat both the provider call and the module call.
    return PersistenceDatabase_workoutBlockDao(module, databaseProvider.get());
  }

  public static WorkoutBlockDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutBlockDaoFactory create(WorkoutBlockDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new WorkoutBlockDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutBlockDaoFactory(module, databaseProvider);
  }

  public static WorkoutBlockDao PersistenceDatabase_workoutBlockDao(WorkoutBlockDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // A null result throws NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_workoutBlockDao(database));
  }
}
