package tech.torravel.walkfit.domain_impl.tools.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.tools.interactors.GetInstalledMusicAppsInteractor;

/**
 * Binds GetInstalledMusicAppsInteractor to GetInstalledMusicAppsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetInstalledMusicAppsInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetInstalledMusicAppsInteractor bindGetInstalledMusicAppsInteractor(GetInstalledMusicAppsInteractorImpl implementation);
}
