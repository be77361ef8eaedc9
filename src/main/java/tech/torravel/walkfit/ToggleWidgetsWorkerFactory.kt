/*
 * Builds a ToggleWidgetsWorker for WorkManager. The worker gets the context and WorkerParameters
 * it was called with, and its toggle interactor is wired from application-level dependencies. The
 * toggle interactor depends on a widgets-disabled interactor, so that one is assembled first and
 * then passed in.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.domain_impl.widgets.interactors.IsWidgetsDisabledInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.ToggleWidgetsInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.workers.ToggleWidgetsWorker
import tech.torravel.walkfit.domain_impl.widgets.workers.ToggleWidgetsWorker_AssistedFactory
import tech.torravel.walkfit.features.widgets.providers.WidgetReceiverClassProviderImpl

internal class ToggleWidgetsWorkerFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : ToggleWidgetsWorker_AssistedFactory {
  override fun createToggleWidgetsWorker(context: Context, parameters: WorkerParameters):
      ListenableWorker {
    // The interactors use the applicationModule context, not the context argument, which only goes
    // to the worker itself.
    val context_ = switchingProvider.singletonCImpl.applicationModule.context
    Preconditions.b(context_)
    val buildUtils = switchingProvider.singletonCImpl.buildUtils.get()
    val widgetReceiverClassProviderImpl = WidgetReceiverClassProviderImpl()
    val remoteConfigsProvider = switchingProvider.singletonCImpl.remoteConfigsProvider.get()
    val context_1 = switchingProvider.singletonCImpl.applicationModule.context
    Preconditions.b(context_1)
    // This second WidgetReceiverClassProviderImpl and context_1 are used only by the
    // widgets-disabled interactor; the toggle interactor gets its own provider instance and
    // context_.
    val widgetReceiverClassProviderImpl1 = WidgetReceiverClassProviderImpl()
    val isWidgetsDisabledInteractorImpl =
        IsWidgetsDisabledInteractorImpl(context_1, widgetReceiverClassProviderImpl1)
    val toggleWidgetsInteractorImpl = ToggleWidgetsInteractorImpl(context_, buildUtils,
        widgetReceiverClassProviderImpl, remoteConfigsProvider, isWidgetsDisabledInteractorImpl)
    // Only the toggle interactor reaches the worker; all other dependencies are held inside it.
    return ToggleWidgetsWorker(context, parameters, toggleWidgetsInteractorImpl)
  }
}
