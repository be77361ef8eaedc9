/*
 * Implements the assisted factory's create method, which takes the application context and the
 * WorkManager parameters needed to construct a ClearOutdatedCachedMediaFilesWorker.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClearOutdatedCachedMediaFilesWorker_AssistedFactory_Impl implements ClearOutdatedCachedMediaFilesWorker_AssistedFactory {
  @Override
  public ClearOutdatedCachedMediaFilesWorker create(Context appContext,
                                                    WorkerParameters params) {
    throw null;
  }
}
