/**
 * Binds GetWeaklyProgressInteractor to GetWeaklyProgressInteractorImpl in SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.GetWeaklyProgressInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetWeaklyProgressInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetWeaklyProgressInteractor bindGetWeaklyProgressInteractor(GetWeaklyProgressInteractorImpl implementation);
}
