/*
 * Lets callers depend on the GetHistorySplitsInteractor interface while Dagger builds the
 * implementation behind it.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistorySplitsInteractor;

/**
 * Binds GetHistorySplitsInteractor to GetHistorySplitsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetHistorySplitsInteractor_SingletonComponent_BindingsModule {
  /**
   * An alias with no body; a second binding for the same interface would make the graph fail to
   * compile as a duplicate.
   */
  @Binds
  GetHistorySplitsInteractor bindGetHistorySplitsInteractor(GetHistorySplitsInteractorImpl implementation);
}
