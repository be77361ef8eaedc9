/*
 * Declares the Dagger assisted factory that Hilt uses to create UpdateWidgetUserPropertyWorker
 * from a Context and WorkerParameters.
 */
package tech.torravel.walkfit.domain_impl.widgets.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateWidgetUserPropertyWorker_AssistedFactory extends WorkerAssistedFactory<UpdateWidgetUserPropertyWorker> {
}
