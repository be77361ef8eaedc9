package tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.widgets.interactors.daily_goals.RefreshDailyGoalsWidgetInteractor;

/**
 * Binds RefreshDailyGoalsWidgetInteractor to RefreshDailyGoalsWidgetInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface RefreshDailyGoalsWidgetInteractor_SingletonComponent_BindingsModule {
  @Binds
  RefreshDailyGoalsWidgetInteractor bindRefreshDailyGoalsWidgetInteractor(RefreshDailyGoalsWidgetInteractorImpl implementation);
}
