/*
 * Dagger Factory for a ToolsModule provider whose bound type is FFmpegExecutor; the graph calls
 * get() each time an FFmpegExecutor is injected.
 */
package tech.torravel.walkfit.features.workout.tracker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.ffmpeg.FFmpegExecutor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideWearableNodesManagerFactory implements Factory<FFmpegExecutor> {
  @Override
  public final FFmpegExecutor get() {
    throw null;
  }
}
