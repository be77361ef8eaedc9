package tech.torravel.walkfit.features.workout.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.chromecast.server.WorkoutVideoCastServer;

/**
 * Dagger provider for the WorkoutVideoCastServer binding that ToolsModule declares; the graph
 * calls get() on each request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideChromeCastServerFactory implements Factory<WorkoutVideoCastServer> {
  @Override
  public final WorkoutVideoCastServer get() {
    throw null;
  }
}
