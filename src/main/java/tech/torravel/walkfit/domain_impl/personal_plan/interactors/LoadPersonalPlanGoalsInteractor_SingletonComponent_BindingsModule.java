package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.personal_plan.interactors.LoadPersonalPlanGoalsInteractor;

/**
 * Binds LoadPersonalPlanGoalsInteractor to LoadPersonalPlanGoalsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface LoadPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule {
  @Binds
  LoadPersonalPlanGoalsInteractor bindLoadPersonalPlanGoalsInteractor(LoadPersonalPlanGoalsInteractorImpl implementation);
}
