package tech.torravel.walkfit.domain_impl.widgets.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.widgets.interactors.ToggleWidgetsInteractor;

/**
 * Binds ToggleWidgetsInteractor to ToggleWidgetsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface ToggleWidgetsInteractor_SingletonComponent_BindingsModule {
  @Binds
  ToggleWidgetsInteractor bindToggleWidgetsInteractor(ToggleWidgetsInteractorImpl implementation);
}
