/*
 * Hilt module that binds LoadHistoryActivitiesInteractor to LoadHistoryActivitiesInteractorImpl so
 * the interface can be injected anywhere under the SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.activities.interactors.api.load.LoadHistoryActivitiesInteractor;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface LoadHistoryActivitiesInteractor_SingletonComponent_BindingsModule {
    // Because this is unscoped, whether callers share one instance depends only on the scope
    // annotation of LoadHistoryActivitiesInteractorImpl.
    @Binds
    LoadHistoryActivitiesInteractor bindLoadHistoryActivitiesInteractor(LoadHistoryActivitiesInteractorImpl implementation);
}
