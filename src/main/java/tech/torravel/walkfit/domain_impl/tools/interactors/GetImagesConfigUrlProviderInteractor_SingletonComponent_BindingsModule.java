package tech.torravel.walkfit.domain_impl.tools.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.tools.interactors.GetImagesConfigUrlProviderInteractor;

/**
 * Binds GetImagesConfigUrlProviderInteractor to GetImagesConfigUrlProviderInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetImagesConfigUrlProviderInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetImagesConfigUrlProviderInteractor bindGetImagesConfigUrlProviderInteractor(GetImagesConfigUrlProviderInteractorImpl implementation);
}
