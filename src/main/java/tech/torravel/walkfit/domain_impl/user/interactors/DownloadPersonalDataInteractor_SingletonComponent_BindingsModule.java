/*
 * Binds DownloadPersonalDataInteractor to DownloadPersonalDataInteractorImpl in the singleton
 * component. Requests for the interface resolve to the implementation, which needs its own binding
 * to be constructible.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.DownloadPersonalDataInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface DownloadPersonalDataInteractor_SingletonComponent_BindingsModule {
  @Binds
  DownloadPersonalDataInteractor bindDownloadPersonalDataInteractor(DownloadPersonalDataInteractorImpl implementation);
}
