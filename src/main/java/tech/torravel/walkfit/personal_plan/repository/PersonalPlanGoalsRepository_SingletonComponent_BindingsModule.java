/*
 * Hilt module in the singleton component that makes the personal plan goals repository interface
 * injectable anywhere in the application.
 */
package tech.torravel.walkfit.personal_plan.repository;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface PersonalPlanGoalsRepository_SingletonComponent_BindingsModule {
    // Because the implementation is Singleton-scoped, every request for the interface resolves to
    // that one shared instance.
    @Binds
    PersonalPlanGoalsRepository bindPersonalPlanGoalsRepository(PersonalPlanGoalsRepositoryImpl implementation);
}
