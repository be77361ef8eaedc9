/*
 * Requests for CreateRecommendedPersonalPlanInteractor resolve to the implementation, which Dagger
 * constructs through its injectable constructor.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.personal_plan.interactors.CreateRecommendedPersonalPlanInteractor;

/**
 * Binds CreateRecommendedPersonalPlanInteractor to CreateRecommendedPersonalPlanInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface CreateRecommendedPersonalPlanInteractor_SingletonComponent_BindingsModule {
  /**
   * No body runs; Dagger uses this at compile time to substitute the implementation wherever the
   * interface is injected.
   */
  @Binds
  CreateRecommendedPersonalPlanInteractor bindCreateRecommendedPersonalPlanInteractor(CreateRecommendedPersonalPlanInteractorImpl implementation);
}
