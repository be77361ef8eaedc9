/*
 * Dagger module installed in Hilt's application-wide SingletonComponent; the interface is empty
 * and binds nothing itself.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.CollectDailyActivityFromFitnessDataManagerInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface CollectDailyActivityFromFitnessDataManagerInteractor_SingletonComponent_BindingsModule {
    @Binds
    CollectDailyActivityFromFitnessDataManagerInteractor bindCollectDailyActivityFromFitnessDataManagerInteractor(CollectDailyActivityFromFitnessDataManagerInteractorImpl implementation);
}
