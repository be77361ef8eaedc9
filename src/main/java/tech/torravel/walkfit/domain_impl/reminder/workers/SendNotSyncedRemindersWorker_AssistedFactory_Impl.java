/*
 * Implements the SendNotSyncedRemindersWorker assisted factory interface, whose create method
 * receives the Context and WorkerParameters that WorkManager supplies when it instantiates the
 * worker.
 */
package tech.torravel.walkfit.domain_impl.reminder.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendNotSyncedRemindersWorker_AssistedFactory_Impl implements SendNotSyncedRemindersWorker_AssistedFactory {
  @Override
  public final SendNotSyncedRemindersWorker create(Context context, WorkerParameters workerParams) {
    throw null;
  }
}
