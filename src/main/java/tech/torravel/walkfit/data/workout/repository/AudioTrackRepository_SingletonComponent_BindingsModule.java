/*
 * Hilt module installed in SingletonComponent whose @Binds method makes AudioTrackRepositoryImpl
 * the instance supplied wherever the AudioTrackRepository interface is injected.
 */
package tech.torravel.walkfit.data.workout.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.workout.repository.AudioTrackRepository;

@Module
@InstallIn(SingletonComponent.class)
public interface AudioTrackRepository_SingletonComponent_BindingsModule {
    @Binds
    AudioTrackRepository bindAudioTrackRepository(AudioTrackRepositoryImpl implementation);
}
