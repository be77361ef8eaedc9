package tech.torravel.walkfit.domain.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so anything bound here is shared application-wide.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface ExternalCustomerIdProvider_SingletonComponent_BindingsModule {
}
