package tech.torravel.walkfit.domain_impl.widgets.interactors.streak;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.widgets.interactors.streak.RefreshStreakWidgetInteractor;

/**
 * Binds RefreshStreakWidgetInteractor to RefreshStreakWidgetInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface RefreshStreakWidgetInteractor_SingletonComponent_BindingsModule {
  @Binds
  RefreshStreakWidgetInteractor bindRefreshStreakWidgetInteractor(RefreshStreakWidgetInteractorImpl implementation);
}
