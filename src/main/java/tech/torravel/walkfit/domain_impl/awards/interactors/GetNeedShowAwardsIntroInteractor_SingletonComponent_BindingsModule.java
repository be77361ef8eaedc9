/*
 * Lets any class that injects GetNeedShowAwardsIntroInteractor receive the implementation, which
 * Dagger constructs itself.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.awards.interactors.GetNeedShowAwardsIntroInteractor;

/**
 * Binds GetNeedShowAwardsIntroInteractor to GetNeedShowAwardsIntroInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetNeedShowAwardsIntroInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetNeedShowAwardsIntroInteractor bindGetNeedShowAwardsIntroInteractor(GetNeedShowAwardsIntroInteractorImpl implementation);
}
