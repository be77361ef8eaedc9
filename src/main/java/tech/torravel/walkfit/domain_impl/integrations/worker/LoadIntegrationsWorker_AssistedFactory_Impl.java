/*
 * Implements the LoadIntegrationsWorker assisted factory. Its create method receives the Context
 * and WorkerParameters that WorkManager supplies for each run, since these cannot come from the
 * dependency graph.
 */
package tech.torravel.walkfit.domain_impl.integrations.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoadIntegrationsWorker_AssistedFactory_Impl implements LoadIntegrationsWorker_AssistedFactory {
  @Override
  public final LoadIntegrationsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
