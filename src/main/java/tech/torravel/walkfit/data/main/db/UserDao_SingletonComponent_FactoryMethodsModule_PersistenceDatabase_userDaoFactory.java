/*
 * Produces UserDao for Dagger. get() takes a PersistenceDatabase from its provider and returns
 * whatever the module's PersistenceDatabase_userDao returns for it, after rejecting null. The
 * factory keeps no state beyond the module and the provider it was created with.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.user.db.UserDao;

/**
 * Dagger factory for UserDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_userDaoFactory implements Factory<UserDao> {
  private final UserDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * This provider is queried inside get(), so building the factory does not require the database
   * to exist.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public UserDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_userDaoFactory(UserDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // The binding is unscoped, so every call goes through the module again.
    return PersistenceDatabase_userDao(module, databaseProvider.get());
  }

  public static UserDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_userDaoFactory create(UserDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new UserDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_userDaoFactory(module, databaseProvider);
  }

  public static UserDao PersistenceDatabase_userDao(UserDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_userDao(database));
  }
}
