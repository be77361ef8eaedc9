package tech.torravel.walkfit.domain.interactor.user;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.user.interactors.SaveInitialUserDataInteractor;

/**
 * Binds SaveInitialUserDataInteractor to SaveInitialUserDataInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SaveInitialUserDataInteractor_SingletonComponent_BindingsModule {
  @Binds
  SaveInitialUserDataInteractor bindSaveInitialUserDataInteractor(SaveInitialUserDataInteractorImpl implementation);
}
