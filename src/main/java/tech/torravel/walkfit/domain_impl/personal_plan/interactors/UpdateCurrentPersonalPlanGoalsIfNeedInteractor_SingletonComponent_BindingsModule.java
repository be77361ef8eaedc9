/*
 * Makes the interactor that updates the current personal plan's goals injectable by its interface,
 * with Dagger supplying the concrete class.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.personal_plan.interactors.UpdateCurrentPersonalPlanGoalsIfNeedInteractor;

/**
 * Binds UpdateCurrentPersonalPlanGoalsIfNeedInteractor to UpdateCurrentPersonalPlanGoalsIfNeedInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface UpdateCurrentPersonalPlanGoalsIfNeedInteractor_SingletonComponent_BindingsModule {
  /**
   * Only maps the interface to the implementation; a second binding for it would be reported as a
   * duplicate, and reuse follows the implementation's scope.
   */
  @Binds
  UpdateCurrentPersonalPlanGoalsIfNeedInteractor bindUpdateCurrentPersonalPlanGoalsIfNeedInteractor(UpdateCurrentPersonalPlanGoalsIfNeedInteractorImpl implementation);
}
