package tech.torravel.walkfit.features.workout.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.ffmpeg.FFmpegExecutor;

/**
 * Dagger provider for the FFmpegExecutor binding that ToolsModule declares; the graph calls get()
 * on each request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideFFmpegExecutorFactory implements Factory<FFmpegExecutor> {
  @Override
  public final FFmpegExecutor get() {
    throw null;
  }
}
