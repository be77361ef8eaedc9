/*
 * Supplies PersonalPlanGoalsDao to Dagger. It resolves PersistenceDatabase from its provider,
 * passes it to the module's provider method and rejects a null result.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsDao;

/**
 * Dagger factory for PersonalPlanGoalsDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_personalDailyGoalsDaoFactory implements Factory<PersonalPlanGoalsDao> {
  /**
   * Module instance whose PersistenceDatabase_personalDailyGoalsDao method does the actual lookup.
   */
  private final PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule module;

  private final Provider<PersistenceDatabase> databaseProvider;

  public PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_personalDailyGoalsDaoFactory(PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PersonalPlanGoalsDao get() {
    // Calls databaseProvider.get() on every request, so nothing is cached in this factory.
    return PersistenceDatabase_personalDailyGoalsDao(module, databaseProvider.get());
  }

  /**
   * Static construction path that only stores the two arguments; nothing is resolved until get is
   * called.
   */
  public static PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_personalDailyGoalsDaoFactory create(PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_personalDailyGoalsDaoFactory(module, databaseProvider);
  }

  public static PersonalPlanGoalsDao PersistenceDatabase_personalDailyGoalsDao(PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_personalDailyGoalsDao(database));
  }
}
