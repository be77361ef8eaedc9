package tech.torravel.walkfit.domain_impl.widgets.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.widgets.interactors.GetWidgetsEnableDateInteractor;

/**
 * Binds GetWidgetsEnableDateInteractor to GetWidgetsEnableDateInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetWidgetsEnableDateInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetWidgetsEnableDateInteractor bindGetWidgetsEnableDateInteractor(GetWidgetsEnableDateInteractorImpl implementation);
}
