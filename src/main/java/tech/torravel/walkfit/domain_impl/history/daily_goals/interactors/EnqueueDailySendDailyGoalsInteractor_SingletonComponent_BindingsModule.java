/*
 * Dagger module installed in Hilt's application-wide SingletonComponent; the interface is empty
 * and binds nothing itself.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.EnqueueDailySendDailyGoalsInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueDailySendDailyGoalsInteractor_SingletonComponent_BindingsModule {
    @Binds
    EnqueueDailySendDailyGoalsInteractor bindEnqueueDailySendDailyGoalsInteractor(EnqueueDailySendDailyGoalsInteractorImpl implementation);
}
