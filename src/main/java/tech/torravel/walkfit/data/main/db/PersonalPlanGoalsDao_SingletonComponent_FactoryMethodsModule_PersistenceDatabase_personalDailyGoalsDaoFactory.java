package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_personalDailyGoalsDaoFactory implements Factory<PersonalPlanGoalsDao> {
  @Override
  public final PersonalPlanGoalsDao get() {
    throw null;
  }
}
