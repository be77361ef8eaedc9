package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.personal_plan.interactors.SendPersonalPlanGoalsInteractor;

/**
 * Binds SendPersonalPlanGoalsInteractor to SendPersonalPlanGoalsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SendPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule {
  @Binds
  SendPersonalPlanGoalsInteractor bindSendPersonalPlanGoalsInteractor(SendPersonalPlanGoalsInteractorImpl implementation);
}
