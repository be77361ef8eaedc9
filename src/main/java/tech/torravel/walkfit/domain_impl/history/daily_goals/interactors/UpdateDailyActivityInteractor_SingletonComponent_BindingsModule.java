/*
 * Dagger module installed in Hilt's application-wide SingletonComponent; the interface is empty
 * and binds nothing.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.UpdateDailyActivityInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface UpdateDailyActivityInteractor_SingletonComponent_BindingsModule {
    @Binds
    UpdateDailyActivityInteractor bindUpdateDailyActivityInteractor(UpdateDailyActivityInteractorImpl implementation);
}
