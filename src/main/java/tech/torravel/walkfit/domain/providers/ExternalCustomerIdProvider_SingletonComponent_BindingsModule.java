/*
 * Hilt singleton module binding the ExternalCustomerIdProvider interface, declared in another
 * package, to ExternalCustomerIdProviderImpl in this providers package.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.reteno.ExternalCustomerIdProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface ExternalCustomerIdProvider_SingletonComponent_BindingsModule {
    @Binds
    ExternalCustomerIdProvider bindExternalCustomerIdProvider(ExternalCustomerIdProviderImpl implementation);
}
