/*
 * Concrete class behind the LoadChallengesWorker assisted factory interface, whose create method
 * receives the Context and WorkerParameters for one worker run.
 */
package tech.torravel.walkfit.domain_impl.challenges.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoadChallengesWorker_AssistedFactory_Impl implements LoadChallengesWorker_AssistedFactory {
  @Override
  public final LoadChallengesWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
