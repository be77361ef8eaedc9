/*
 * Implements the streak worker's assisted factory interface with the create(Context,
 * WorkerParameters) signature that WorkerAssistedFactory declares, narrowed to return
 * RefreshStreakWidgetWorker.
 */
package tech.torravel.walkfit.domain_impl.widgets.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RefreshStreakWidgetWorker_AssistedFactory_Impl implements RefreshStreakWidgetWorker_AssistedFactory {
  @Override
  public final RefreshStreakWidgetWorker create(Context context, WorkerParameters params) {
    throw null;
  }
}
