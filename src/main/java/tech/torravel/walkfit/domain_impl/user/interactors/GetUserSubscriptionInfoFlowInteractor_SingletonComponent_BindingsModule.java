/*
 * Any class in the singleton graph that injects the interface gets the implementation, with no
 * provider method to write.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.user.interactors.GetUserSubscriptionInfoFlowInteractor;

/**
 * Binds GetUserSubscriptionInfoFlowInteractor to GetUserSubscriptionInfoFlowInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetUserSubscriptionInfoFlowInteractor_SingletonComponent_BindingsModule {
  /**
   * The binding adds no scope, so whether instances are shared depends only on how the
   * implementation is scoped.
   */
  @Binds
  GetUserSubscriptionInfoFlowInteractor bindGetUserSubscriptionInfoFlowInteractor(GetUserSubscriptionInfoFlowInteractorImpl implementation);
}
