/*
 * Empty Hilt module installed in SingletonComponent; as written it declares no bindings.
 */
package tech.torravel.walkfit.data.user.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.fitapps_billing2.data.repository.BillingRepository;

@Module
@InstallIn({SingletonComponent.class})
public interface BillingRepository_SingletonComponent_BindingsModule {
    @Binds
    BillingRepository bindBillingRepository(BillingRepositoryImpl implementation);
}
