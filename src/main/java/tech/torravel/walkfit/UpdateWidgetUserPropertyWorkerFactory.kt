/*
 * Builds an UpdateWidgetUserPropertyWorker for WorkManager. It wires an interactor that combines
 * the analytics tracker with the widget Glance id provider, and passes the caller's context and
 * parameters straight through.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.widgets.interactors.analytics.UpdateWidgetUserPropertyInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.workers.UpdateWidgetUserPropertyWorker
import tech.torravel.walkfit.domain_impl.widgets.workers.UpdateWidgetUserPropertyWorker_AssistedFactory

internal class UpdateWidgetUserPropertyWorkerFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : UpdateWidgetUserPropertyWorker_AssistedFactory {
  override fun createUpdateWidgetUserPropertyWorker(context: Context, parameters: WorkerParameters):
      ListenableWorker {
    val analyticsTracker = switchingProvider.singletonCImpl.analyticsTracker.get()
    val widgetGlanceIdsProviderImpl = switchingProvider.singletonCImpl.getWidgetGlanceIdsProviderImpl()
    // Each call creates a new property interactor around the tracker and id provider resolved just
    // above.
    val updateWidgetUserPropertyInteractorImpl = UpdateWidgetUserPropertyInteractorImpl(analyticsTracker, widgetGlanceIdsProviderImpl)
    // The worker receives only this interactor; the tracker and id provider reach it through the
    // interactor.
    return UpdateWidgetUserPropertyWorker(context, parameters,
        updateWidgetUserPropertyInteractorImpl)
  }
}
