/*
 * Resolves requests for the source history summary flow interactor to its implementation, which
 * Dagger builds from its own injected constructor.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.activities.interactors.GetSourceHistorySummaryFlowInteractor;

/**
 * Binds GetSourceHistorySummaryFlowInteractor to GetSourceHistorySummaryFlowInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetSourceHistorySummaryFlowInteractor_SingletonComponent_BindingsModule {
  /**
   * The implementation must be constructor-injectable, because this method only redirects the type
   * and never creates anything itself.
   */
  @Binds
  GetSourceHistorySummaryFlowInteractor bindGetSourceHistorySummaryFlowInteractor(GetSourceHistorySummaryFlowInteractorImpl implementation);
}
