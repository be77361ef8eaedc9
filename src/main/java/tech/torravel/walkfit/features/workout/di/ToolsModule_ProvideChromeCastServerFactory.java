/*
 * Adapts ToolsModule.provideChromeCastServer to Dagger's Factory interface. create stores the
 * module instance and two providers. Each get() pulls a Context and a WorkoutVideoFilesManager
 * from those providers and hands both to the module method through the static
 * provideChromeCastServer. The metadata records Hilt's ApplicationContext qualifier and no scope,
 * and get() calls the module method on every call, so any reuse of one server must come from the
 * component that holds this factory.
 */
package tech.torravel.walkfit.features.workout.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.chromecast.server.WorkoutVideoCastServer;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToolsModule_ProvideChromeCastServerFactory implements Factory<WorkoutVideoCastServer> {
  /**
   * All three are set once in the constructor; the providers are only asked for values inside
   * get().
   */
  private final ToolsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<WorkoutVideoFilesManager> workoutVideoFilesManagerProvider;

  public ToolsModule_ProvideChromeCastServerFactory(ToolsModule module, Provider<Context> contextProvider, Provider<WorkoutVideoFilesManager> workoutVideoFilesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.workoutVideoFilesManagerProvider = workoutVideoFilesManagerProvider;
  }

  @Override
  public final WorkoutVideoCastServer get() {
    // Dependencies are fetched at call time rather than at construction, so each get() may receive
    // fresh instances if those providers are unscoped.
    return provideChromeCastServer(module, contextProvider.get(), workoutVideoFilesManagerProvider.get());
  }

  /**
   * Only stores its arguments; no provider is called and no server is built until get().
   */
  public static ToolsModule_ProvideChromeCastServerFactory create(ToolsModule module, Provider<Context> contextProvider, Provider<WorkoutVideoFilesManager> workoutVideoFilesManagerProvider) {
    return new ToolsModule_ProvideChromeCastServerFactory(module, contextProvider, workoutVideoFilesManagerProvider);
  }

  public static WorkoutVideoCastServer provideChromeCastServer(ToolsModule instance, Context context, WorkoutVideoFilesManager workoutVideoFilesManager) {
    // checkNotNullFromProvides throws if the module method returns null, because a provides method
    // without a nullable annotation must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideChromeCastServer(context, workoutVideoFilesManager));
  }
}
