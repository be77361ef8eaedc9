/*
 * Implements the user property worker's assisted factory interface with the create(Context,
 * WorkerParameters) signature from WorkerAssistedFactory, narrowed to return
 * UpdateWidgetUserPropertyWorker.
 */
package tech.torravel.walkfit.domain_impl.widgets.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UpdateWidgetUserPropertyWorker_AssistedFactory_Impl implements UpdateWidgetUserPropertyWorker_AssistedFactory {
  @Override
  public final UpdateWidgetUserPropertyWorker create(Context context, WorkerParameters params) {
    throw null;
  }
}
