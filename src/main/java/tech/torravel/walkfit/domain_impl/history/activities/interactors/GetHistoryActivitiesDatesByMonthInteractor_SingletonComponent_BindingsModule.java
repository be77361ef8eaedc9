/*
 * Makes the month-to-activity-dates interactor injectable by its interface type, with Dagger
 * building the implementation through its injectable constructor.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivitiesDatesByMonthInteractor;

/**
 * Binds GetHistoryActivitiesDatesByMonthInteractor to GetHistoryActivitiesDatesByMonthInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetHistoryActivitiesDatesByMonthInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetHistoryActivitiesDatesByMonthInteractor bindGetHistoryActivitiesDatesByMonthInteractor(GetHistoryActivitiesDatesByMonthInteractorImpl implementation);
}
