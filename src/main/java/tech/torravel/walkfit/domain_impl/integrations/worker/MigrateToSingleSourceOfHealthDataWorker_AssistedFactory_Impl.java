/*
 * Implements the MigrateToSingleSourceOfHealthDataWorker assisted factory. Its create method takes
 * the per-run Context and WorkerParameters from WorkManager, values the dependency graph cannot
 * provide itself.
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
public final class MigrateToSingleSourceOfHealthDataWorker_AssistedFactory_Impl implements MigrateToSingleSourceOfHealthDataWorker_AssistedFactory {
  @Override
  public final MigrateToSingleSourceOfHealthDataWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
