package tech.torravel.walkfit.domain_impl.integrations;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.integrations.GoogleFitClient;

/**
 * Binds GoogleFitClient to GoogleFitClientImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GoogleFitClient_SingletonComponent_BindingsModule {
  @Binds
  GoogleFitClient bindGoogleFitClient(GoogleFitClientImpl implementation);
}
