/*
 * Hilt module in the singleton component that builds the cast server, the FFmpeg executor and
 * media metadata retrievers from their injected helpers. None of these providers is scoped, so
 * each injection site gets its own object.
 */
package tech.torravel.walkfit.features.workout.di

import android.content.Context
import android.media.MediaMetadataRetriever
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.chromecast.server.WorkoutVideoCastServer
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager
import tech.torravel.walkfit.ffmpeg.FFmpegExecutor
import tech.torravel.walkfit.utils.AppErrorLogger

@Module
@InstallIn(SingletonComponent::class)
class ToolsModule {

    /**
     * The server gets the application context, never an activity context, plus the injected video
     * files manager.
     */
    @Provides
    fun provideChromeCastServer(
        @ApplicationContext context: Context,
        workoutVideoFilesManager: WorkoutVideoFilesManager,
    ) = WorkoutVideoCastServer(context, workoutVideoFilesManager)

    /**
     * Each executor is built around the injected error logger.
     */
    @Provides
    fun provideFFmpegExecutor(appErrorLogger: AppErrorLogger) = FFmpegExecutor(appErrorLogger)

    /** A new retriever for each get(); its user releases it. */
    @Provides
    fun provideMediaMetadataRetriever() = MediaMetadataRetriever()
}
