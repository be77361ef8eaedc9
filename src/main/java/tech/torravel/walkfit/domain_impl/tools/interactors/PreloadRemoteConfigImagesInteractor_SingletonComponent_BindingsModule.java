package tech.torravel.walkfit.domain_impl.tools.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.tools.interactors.PreloadRemoteConfigImagesInteractor;

/**
 * Binds PreloadRemoteConfigImagesInteractor to PreloadRemoteConfigImagesInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface PreloadRemoteConfigImagesInteractor_SingletonComponent_BindingsModule {
  @Binds
  PreloadRemoteConfigImagesInteractor bindPreloadRemoteConfigImagesInteractor(PreloadRemoteConfigImagesInteractorImpl implementation);
}
