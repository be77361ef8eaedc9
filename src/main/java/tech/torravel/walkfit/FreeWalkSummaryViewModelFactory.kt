/*
 * Builds a FreeWalkSummaryViewModel for one activity id, taking its dependencies from the Hilt
 * singleton component reached through the switching provider. The analytics tracker, the user
 * units interactor, the history activity interactor, the database and the dispatcher module all
 * come from that component. The GPS route chain is assembled fresh on every create call: database,
 * then HistoryGpsDao, then HistoryGpsRepositoryImpl, then GetHistoryGpsRoutesInteractorImpl. The
 * activity id is passed through unchanged, so only the view model decides how to load it.
 */
package tech.torravel.walkfit

import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao
import tech.torravel.walkfit.data.history.activities.repository.HistoryGpsRepositoryImpl
import tech.torravel.walkfit.data.main.db.PersistenceDatabase
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryViewModel

internal class FreeWalkSummaryViewModelFactory(
    val switchingProvider: SwitchingProvider,
) : FreeWalkSummaryViewModel.AssistedFactory {
  override fun create(activityId: String): FreeWalkSummaryViewModel {
    // The provider's get() result is cast to AppAnalyticsTracker, so a binding of another type
    // fails here with ClassCastException when the view model is created.
    val tracker = switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get() as AppAnalyticsTracker
    val singletonCImpl = switchingProvider.singletonCImpl
    val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl =
        singletonCImpl.getUserUnitsFlowInteractorImpl()
    val getHistoryActivityInteractor: GetHistoryActivityInteractorImpl =
        DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getHistoryActivityInteractorImpl(singletonCImpl)
    val database = singletonCImpl.persistenceDatabaseProvider.get() as PersistenceDatabase
    val historyGpsDao: HistoryGpsDao = database.historyGpsDao()
    Preconditions.b(historyGpsDao)
    // The repository and the routes interactor are new objects on each create call and are never
    // cached in this factory.
    val historyGpsRepository = HistoryGpsRepositoryImpl(historyGpsDao)
    val getHistoryGpsRoutesInteractor = GetHistoryGpsRoutesInteractorImpl(historyGpsRepository)
    val dispatcher =
        ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(singletonCImpl.toolsModule)
    // Constructor arguments are positional, so this order must stay in step with
    // FreeWalkSummaryViewModel's parameter list.
    return FreeWalkSummaryViewModel(activityId, tracker, getUserUnitsFlowInteractor,
        getHistoryActivityInteractor, getHistoryGpsRoutesInteractor, dispatcher)
  }
}
