/*
 * Implements the RandomiseDefaultRemindersWorker assisted factory interface, whose create method
 * receives the Context and WorkerParameters that WorkManager supplies when it instantiates the
 * worker.
 */
package tech.torravel.walkfit.domain_impl.reminder.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RandomiseDefaultRemindersWorker_AssistedFactory_Impl implements RandomiseDefaultRemindersWorker_AssistedFactory {
  @Override
  public final RandomiseDefaultRemindersWorker create(Context context, WorkerParameters workerParams) {
    throw null;
  }
}
