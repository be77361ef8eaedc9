/*
 * Hilt module that lets callers inject IsHistoryActivitiesLoadingInteractor and receive
 * IsHistoryActivitiesLoadingInteractorImpl from the SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.activities.interactors.api.load.IsHistoryActivitiesLoadingInteractor;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface IsHistoryActivitiesLoadingInteractor_SingletonComponent_BindingsModule {
    // No method body is needed. Dagger delegates straight to the implementation's binding, so that
    // class must itself be injectable.
    @Binds
    IsHistoryActivitiesLoadingInteractor bindIsHistoryActivitiesLoadingInteractor(IsHistoryActivitiesLoadingInteractorImpl implementation);
}
