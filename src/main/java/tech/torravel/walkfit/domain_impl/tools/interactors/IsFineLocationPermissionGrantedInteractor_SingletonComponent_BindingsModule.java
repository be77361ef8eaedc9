package tech.torravel.walkfit.domain_impl.tools.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor;

/**
 * Binds IsFineLocationPermissionGrantedInteractor to IsFineLocationPermissionGrantedInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface IsFineLocationPermissionGrantedInteractor_SingletonComponent_BindingsModule {
  @Binds
  IsFineLocationPermissionGrantedInteractor bindIsFineLocationPermissionGrantedInteractor(IsFineLocationPermissionGrantedInteractorImpl implementation);
}
