/*
 * Dagger factory that a generated component calls through get() when a
 * PersonalPlanGoalsRepositoryImpl is requested.
 */
package tech.torravel.walkfit.personal_plan.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the Singleton scope, so the singleton component keeps one repository for the whole
 * application.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PersonalPlanGoalsRepositoryImpl_Factory implements Factory<PersonalPlanGoalsRepositoryImpl> {
  @Override
  public PersonalPlanGoalsRepositoryImpl get() {
    throw null;
  }
}
