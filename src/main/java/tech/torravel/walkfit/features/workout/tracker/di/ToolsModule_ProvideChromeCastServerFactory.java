/*
 * Dagger Factory for the ToolsModule provider of WorkoutVideoCastServer from the chromecast server
 * package; the graph calls get() whenever that server is injected.
 */
package tech.torravel.walkfit.features.workout.tracker.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.chromecast.server.WorkoutVideoCastServer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideChromeCastServerFactory implements Factory<WorkoutVideoCastServer> {
  @Override
  public final WorkoutVideoCastServer get() {
    throw null;
  }
}
