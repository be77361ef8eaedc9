/*
 * Binds PersonalPlanGoalsDao for injection by calling getPersonalPlanGoalsDao on the injected
 * PersistenceDatabase. The provider method has no scope annotation, so each request repeats that
 * call.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsDao;

/**
 * Hands out the PersonalPlanGoalsDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public PersonalPlanGoalsDao PersistenceDatabase_personalDailyGoalsDao(PersistenceDatabase database) {
    return database.getPersonalPlanGoalsDao();
  }
}
