/*
 * Hilt module for the singleton component that points the UpdateUserGoalsInteractor interface at
 * UpdateUserGoalsInteractorImpl. The implementation can depend on the application Context because
 * that Context is available in this component.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.UpdateUserGoalsInteractor;

/**
 * Binds UpdateUserGoalsInteractor to UpdateUserGoalsInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface UpdateUserGoalsInteractor_SingletonComponent_BindingsModule {
  /**
   * Installing this module in a narrower component would hide the binding from singleton-scoped
   * classes that inject UpdateUserGoalsInteractor.
   */
  @Binds
  UpdateUserGoalsInteractor bindUpdateUserGoalsInteractor(UpdateUserGoalsInteractorImpl implementation);
}
