/*
 * Concrete class behind the PreloadRemoteConfigImagesWorker assisted factory interface, answering
 * create calls made through that interface.
 */
package tech.torravel.walkfit.domain_impl.tools.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PreloadRemoteConfigImagesWorker_AssistedFactory_Impl implements PreloadRemoteConfigImagesWorker_AssistedFactory {
  /**
   * appContext and params arrive from WorkManager when it instantiates the worker, rather than
   * from the dependency graph.
   */
  @Override
  public PreloadRemoteConfigImagesWorker create(Context appContext, WorkerParameters params) {
    throw null;
  }
}
