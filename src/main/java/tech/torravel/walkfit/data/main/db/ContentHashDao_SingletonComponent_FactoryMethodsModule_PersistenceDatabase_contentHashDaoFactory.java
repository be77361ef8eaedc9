/*
 * Creates ContentHashDao for the generated component. create keeps the module and a
 * PersistenceDatabase provider. get pulls the database from that provider and runs the static
 * helper, which calls the module's @Provides method and checks the result. Nothing is cached, so
 * each get repeats those steps.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.workout.db.content_hash.ContentHashDao;

/**
 * Dagger factory for ContentHashDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentHashDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_contentHashDaoFactory implements Factory<ContentHashDao> {
  private final ContentHashDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * Kept as a provider, so the database is resolved only when a ContentHashDao is actually
   * requested.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public ContentHashDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_contentHashDaoFactory(ContentHashDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContentHashDao get() {
    // Gets the database fresh on each call, then delegates to the static helper with the stored
    // module.
    return PersistenceDatabase_contentHashDao(module, databaseProvider.get());
  }

  public static ContentHashDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_contentHashDaoFactory create(ContentHashDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new ContentHashDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_contentHashDaoFactory(module, databaseProvider);
  }

  public static ContentHashDao PersistenceDatabase_contentHashDao(ContentHashDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // Turns a null returned by the module's method into an exception before it reaches any
    // dependant.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_contentHashDao(database));
  }
}
