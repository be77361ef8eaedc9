package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.personal_plan.interactors.AddPersonalPlanGoalsInteractor;

/**
 * Binds AddPersonalPlanGoalsInteractor to AddPersonalPlanGoalsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface AddPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule {
  @Binds
  AddPersonalPlanGoalsInteractor bindAddPersonalPlanGoalsInteractor(AddPersonalPlanGoalsInteractorImpl implementation);
}
