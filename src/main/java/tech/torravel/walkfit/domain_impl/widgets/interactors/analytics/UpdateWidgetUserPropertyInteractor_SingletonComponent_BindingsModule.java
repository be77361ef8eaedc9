package tech.torravel.walkfit.domain_impl.widgets.interactors.analytics;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.widgets.interactors.analytics.UpdateWidgetUserPropertyInteractor;

/**
 * Binds UpdateWidgetUserPropertyInteractor to UpdateWidgetUserPropertyInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface UpdateWidgetUserPropertyInteractor_SingletonComponent_BindingsModule {
  @Binds
  UpdateWidgetUserPropertyInteractor bindUpdateWidgetUserPropertyInteractor(UpdateWidgetUserPropertyInteractorImpl implementation);
}
