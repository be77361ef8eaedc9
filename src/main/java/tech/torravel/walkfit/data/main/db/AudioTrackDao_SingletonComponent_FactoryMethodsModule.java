/*
 * Gives anything in the singleton graph an AudioTrackDao by asking the graph's PersistenceDatabase
 * for it.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import tech.torravel.walkfit.data.workout.db.audio_track.AudioTrackDao;

/**
 * Hands out the AudioTrackDao of PersistenceDatabase in Hilt's SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public class AudioTrackDao_SingletonComponent_FactoryMethodsModule {
  /**
   * There is no scope annotation, so each injection of AudioTrackDao calls the database getter
   * again.
   */
  @Provides
  public AudioTrackDao PersistenceDatabase_audioTrackDao(PersistenceDatabase database) {
    return database.getAudioTrackDao();
  }
}
