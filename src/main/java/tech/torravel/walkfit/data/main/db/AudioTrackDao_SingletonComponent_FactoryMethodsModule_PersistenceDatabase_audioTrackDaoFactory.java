/*
 * Builds AudioTrackDao for the generated component. create stores the module and a database
 * provider. Each get call resolves PersistenceDatabase and runs the module's provision through the
 * static helper. Nothing is cached here, so repeated get calls repeat the whole lookup.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import tech.torravel.walkfit.data.workout.db.audio_track.AudioTrackDao;

/**
 * Dagger factory for AudioTrackDao. The empty scope and qualifier metadata mean the binding is
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioTrackDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_audioTrackDaoFactory implements Factory<AudioTrackDao> {
  private final AudioTrackDao_SingletonComponent_FactoryMethodsModule module;

  /**
   * The database is held as a provider, so it is only obtained when get runs, not when the factory
   * is built.
   */
  private final Provider<PersistenceDatabase> databaseProvider;

  public AudioTrackDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_audioTrackDaoFactory(AudioTrackDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AudioTrackDao get() {
    // Fetches the database again on every call and passes it, with the stored module, to the
    // static helper.
    return PersistenceDatabase_audioTrackDao(module, databaseProvider.get());
  }

  public static AudioTrackDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_audioTrackDaoFactory create(AudioTrackDao_SingletonComponent_FactoryMethodsModule module, Provider<PersistenceDatabase> databaseProvider) {
    return new AudioTrackDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_audioTrackDaoFactory(module, databaseProvider);
  }

  public static AudioTrackDao PersistenceDatabase_audioTrackDao(AudioTrackDao_SingletonComponent_FactoryMethodsModule instance, PersistenceDatabase database) {
    // Throws instead of handing a null DAO to dependants when the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.PersistenceDatabase_audioTrackDao(database));
  }
}
