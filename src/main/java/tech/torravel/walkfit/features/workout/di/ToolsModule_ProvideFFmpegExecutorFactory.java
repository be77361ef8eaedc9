/*
 * Adapts ToolsModule.provideFFmpegExecutor to Dagger's Factory interface. get() asks the
 * AppErrorLogger provider for a logger and passes it to the module through the static helper. The
 * binding is unscoped and unqualified, and the module method runs again on each get().
 */
package tech.torravel.walkfit.features.workout.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.ffmpeg.FFmpegExecutor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.walkfit.utils.AppErrorLogger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideFFmpegExecutorFactory implements Factory<FFmpegExecutor> {
  /**
   * Set once in the constructor; the logger provider is only queried when get() runs.
   */
  private final ToolsModule module;
  private final Provider<AppErrorLogger> appErrorLoggerProvider;

  public ToolsModule_ProvideFFmpegExecutorFactory(ToolsModule module, Provider<AppErrorLogger> appErrorLoggerProvider) {
    this.module = module;
    this.appErrorLoggerProvider = appErrorLoggerProvider;
  }

  @Override
  public final FFmpegExecutor get() {
    return provideFFmpegExecutor(module, appErrorLoggerProvider.get());
  }

  public static ToolsModule_ProvideFFmpegExecutorFactory create(ToolsModule module, Provider<AppErrorLogger> appErrorLoggerProvider) {
    // Only wires the factory; no executor is created here.
    return new ToolsModule_ProvideFFmpegExecutorFactory(module, appErrorLoggerProvider);
  }

  public static FFmpegExecutor provideFFmpegExecutor(ToolsModule instance, AppErrorLogger appErrorLogger) {
    // A null return from the module method is rejected with an exception rather than handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFFmpegExecutor(appErrorLogger));
  }
}
