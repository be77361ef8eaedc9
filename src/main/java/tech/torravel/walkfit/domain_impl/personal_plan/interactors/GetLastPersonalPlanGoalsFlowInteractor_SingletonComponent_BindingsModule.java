package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.personal_plan.interactors.GetLastPersonalPlanGoalsFlowInteractor;

/**
 * Binds GetLastPersonalPlanGoalsFlowInteractor to GetLastPersonalPlanGoalsFlowInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetLastPersonalPlanGoalsFlowInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetLastPersonalPlanGoalsFlowInteractor bindGetLastPersonalPlanGoalsFlowInteractor(GetLastPersonalPlanGoalsFlowInteractorImpl implementation);
}
