/*
 * Declares the Dagger assisted factory that Hilt's work integration uses to create
 * StartPedometerServiceWorker instances.
 */
package tech.torravel.walkfit.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface StartPedometerServiceWorker_AssistedFactory extends WorkerAssistedFactory<StartPedometerServiceWorker> {
}
