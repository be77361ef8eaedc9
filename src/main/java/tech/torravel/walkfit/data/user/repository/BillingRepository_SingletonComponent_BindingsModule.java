/*
 * Empty Hilt module installed in SingletonComponent; as written it declares no bindings.
 */
package tech.torravel.walkfit.data.user.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public interface BillingRepository_SingletonComponent_BindingsModule {
}
