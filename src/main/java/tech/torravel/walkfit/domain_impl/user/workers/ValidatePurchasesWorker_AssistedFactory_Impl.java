/*
 * Implements the ValidatePurchasesWorker assisted factory; create receives the Context and
 * WorkerParameters that WorkManager supplies for each run of the worker.
 */
package tech.torravel.walkfit.domain_impl.user.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ValidatePurchasesWorker_AssistedFactory_Impl implements ValidatePurchasesWorker_AssistedFactory {
    @Override
    public final ValidatePurchasesWorker create(Context context, WorkerParameters parameters) {
        throw null;
    }
}
