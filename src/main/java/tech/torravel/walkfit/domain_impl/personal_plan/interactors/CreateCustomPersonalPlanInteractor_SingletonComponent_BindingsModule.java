/*
 * Lets callers inject CreateCustomPersonalPlanInteractor while Dagger builds the implementation
 * and its dependencies behind it.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.personal_plan.interactors.CreateCustomPersonalPlanInteractor;

/**
 * Binds CreateCustomPersonalPlanInteractor to CreateCustomPersonalPlanInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface CreateCustomPersonalPlanInteractor_SingletonComponent_BindingsModule {
  /**
   * Abstract, so it only aliases the types; instance sharing comes from the implementation's scope
   * annotation.
   */
  @Binds
  CreateCustomPersonalPlanInteractor bindCreateCustomPersonalPlanInteractor(CreateCustomPersonalPlanInteractorImpl implementation);
}
