package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.personal_plan.interactors.GetPersonalPlanGoalsFlowInteractor;

/**
 * Binds GetPersonalPlanGoalsFlowInteractor to GetPersonalPlanGoalsFlowInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetPersonalPlanGoalsFlowInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetPersonalPlanGoalsFlowInteractor bindGetPersonalPlanGoalsFlowInteractor(GetPersonalPlanGoalsFlowInteractorImpl implementation);
}
