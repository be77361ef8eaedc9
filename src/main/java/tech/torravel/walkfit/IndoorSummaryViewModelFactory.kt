/*
 * Creates an IndoorSummaryViewModel for a given activity id. It passes the id along with four
 * dependencies taken from the Hilt singleton component: the analytics tracker, the current local
 * date provider, the history activity interactor and the view model dispatcher.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.features.workout.ui.indoor_summary.IndoorSummaryViewModel

internal class IndoorSummaryViewModelFactory(
    val switchingProvider: SwitchingProvider,
) : IndoorSummaryViewModel.AssistedFactory {
  override fun create(activityId: String): IndoorSummaryViewModel {
    val tracker = switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get() as AppAnalyticsTracker
    val singletonCImpl = switchingProvider.singletonCImpl
    // Dependencies are resolved inline as arguments, in argument order. Each cast throws
    // ClassCastException if its provider yields another type.
    return IndoorSummaryViewModel(activityId, tracker,
        singletonCImpl.currentLocalDateProviderProvider.get() as CurrentLocalDateProvider,
        DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getHistoryActivityInteractorImpl(singletonCImpl),
        ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(singletonCImpl.toolsModule))
  }
}
