/*
 * Makes IntegrationDao injectable in the singleton component by returning
 * database.getIntegrationDao() for whatever PersistenceDatabase Dagger passes in. No scope is
 * declared on the method.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.integrations.db.IntegrationDao;

/**
 * Hands out the IntegrationDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class IntegrationDao_SingletonComponent_FactoryMethodsModule {
  @Provides
  public IntegrationDao PersistenceDatabase_integrationDao(PersistenceDatabase database) {
    return database.getIntegrationDao();
  }
}
