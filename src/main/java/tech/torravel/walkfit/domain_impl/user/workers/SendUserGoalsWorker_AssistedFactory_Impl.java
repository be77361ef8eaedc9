/*
 * Dagger implementation of SendUserGoalsWorker_AssistedFactory. Its create method takes the
 * Context and WorkerParameters, which exist only when WorkManager starts the worker; for that
 * reason they are passed in rather than injected.
 */
package tech.torravel.walkfit.domain_impl.user.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SendUserGoalsWorker_AssistedFactory_Impl implements SendUserGoalsWorker_AssistedFactory {
  @Override
  public SendUserGoalsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }

}
