/*
 * Dagger module installed in Hilt's application-wide SingletonComponent; the interface is empty
 * and binds nothing.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.SendDailyGoalsInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SendDailyGoalsInteractor_SingletonComponent_BindingsModule {
    @Binds
    SendDailyGoalsInteractor bindSendDailyGoalsInteractor(SendDailyGoalsInteractorImpl implementation);
}
