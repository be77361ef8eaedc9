package tech.torravel.walkfit.domain_impl.history.insights.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.insights.interactors.GetNeedShowInsightsIntroInteractor;

/**
 * Binds GetNeedShowInsightsIntroInteractor to GetNeedShowInsightsIntroInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetNeedShowInsightsIntroInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetNeedShowInsightsIntroInteractor bindGetNeedShowInsightsIntroInteractor(GetNeedShowInsightsIntroInteractorImpl implementation);
}
