package tech.torravel.walkfit.domain_impl.widgets.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.widgets.interactors.IsNeedToShowWidgetsIntroInteractor;

/**
 * Binds IsNeedToShowWidgetsIntroInteractor to IsNeedToShowWidgetsIntroInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface IsNeedToShowWidgetsIntroInteractor_SingletonComponent_BindingsModule {
  @Binds
  IsNeedToShowWidgetsIntroInteractor bindIsNeedToShowWidgetsIntroInteractor(IsNeedToShowWidgetsIntroInteractorImpl implementation);
}
