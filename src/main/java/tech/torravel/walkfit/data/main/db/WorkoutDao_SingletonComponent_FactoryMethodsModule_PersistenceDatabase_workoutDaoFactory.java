/*
 * Hands Dagger a WorkoutDao on each get(). It takes a PersistenceDatabase from its provider and
 * passes it to the module's PersistenceDatabase_workoutDao, which returns
 * database.getWorkoutDao(). The result is null-checked before it is returned, and the factory
 * stores only the module and the provider.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao;

/**
 * Dagger factory for WorkoutDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutDaoFactory implements Factory<WorkoutDao> {
  private final WorkoutDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * This provider is resolved inside get(), so the database is obtained only when a WorkoutDao is
   * requested.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public WorkoutDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutDaoFactory(WorkoutDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkoutDao get() {
    // No instance is cached here; any scoping is left to whoever calls this factory.
    return PersistenceDatabase_workoutDao(module, databaseProvider.get());
  }

  public static WorkoutDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutDaoFactory create(WorkoutDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new WorkoutDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_workoutDaoFactory(module, databaseProvider);
  }

  public static WorkoutDao PersistenceDatabase_workoutDao(WorkoutDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_workoutDao(database));
  }
}
