/*
 * Concrete class behind the SendChallengeAttemptWorker assisted factory interface, whose create
 * method receives the Context and WorkerParameters for one worker run.
 */
package tech.torravel.walkfit.domain_impl.challenges.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendChallengeAttemptWorker_AssistedFactory_Impl implements SendChallengeAttemptWorker_AssistedFactory {
  @Override
  public final SendChallengeAttemptWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
