/*
 * Hilt module that exposes DeleteAllIntradayRecordsInteractorImpl under the
 * DeleteAllIntradayRecordsInteractor interface across SingletonComponent; without it, any
 * injection of the interface fails at compile time because Dagger finds no binding.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.DeleteAllIntradayRecordsInteractor;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface DeleteAllIntradayRecordsInteractor_SingletonComponent_BindingsModule {
    @Binds
    DeleteAllIntradayRecordsInteractor bindDeleteAllIntradayRecordsInteractor(DeleteAllIntradayRecordsInteractorImpl implementation);
}
