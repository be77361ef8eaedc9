/*
 * Creates a FreeWalkCompleteViewModel for an id string, giving it the analytics tracker, the
 * user-units flow, the history activity interactor, a GPS routes interactor and the view-model
 * dispatcher. The GPS chain is built here on each call, in a fixed order. The database from its
 * provider yields a HistoryGpsDao, which backs a new HistoryGpsRepositoryImpl, which in turn backs
 * a new GetHistoryGpsRoutesInteractorImpl.
 */
package tech.torravel.walkfit

import dagger.internal.Preconditions
import kotlinx.coroutines.scheduling.DefaultScheduler
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao
import tech.torravel.walkfit.data.history.activities.repository.HistoryGpsRepositoryImpl
import tech.torravel.walkfit.data.main.db.PersistenceDatabase
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.features.free_walk.ui.complete.FreeWalkCompleteViewModel

internal class DaggerApp_HiltComponents_SingletonC_ViewModelCImpl_SwitchingProvider_2(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : FreeWalkCompleteViewModel.AssistedFactory {

  override fun create(id: String): FreeWalkCompleteViewModel {
    // The tracker is read through switchingProvider.singletonCImpl before the local singletonCImpl
    // alias exists. Both expressions refer to the same property.
    val tracker: AppAnalyticsTracker = switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get()
    val singletonCImpl = switchingProvider.singletonCImpl
    val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl = singletonCImpl.getUserUnitsFlowInteractorImpl()
    val getHistoryActivityInteractor: GetHistoryActivityInteractorImpl =
      DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getHistoryActivityInteractorImpl(singletonCImpl)
    val persistenceDatabase: PersistenceDatabase = singletonCImpl.persistenceDatabaseProvider.get()
    // The DAO is obtained from the database object, so persistenceDatabaseProvider must be read
    // first.
    val historyGpsDao: HistoryGpsDao = persistenceDatabase.historyGpsDao()
    Preconditions.b(historyGpsDao)
    // The repository is constructed directly around the DAO, not fetched from the component, so
    // each view model gets a new repository and a new routes interactor.
    val historyGpsRepository = HistoryGpsRepositoryImpl(historyGpsDao)
    val getHistoryGpsRoutesInteractor = GetHistoryGpsRoutesInteractorImpl(
      repository = historyGpsRepository,
    )
    // The dispatcher is declared here as DefaultScheduler, while the WorkoutPreviewViewModel
    // factory stores the same call's result as a CoroutineDispatcher.
    val dispatcher: DefaultScheduler =
      ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(singletonCImpl.toolsModule)
    // The order matches the constructor positionally: the id comes first, then the collaborators
    // in the order they were created above.
    return FreeWalkCompleteViewModel(
      id,
      tracker,
      getUserUnitsFlowInteractor,
      getHistoryActivityInteractor,
      getHistoryGpsRoutesInteractor,
      dispatcher,
    )
  }
}
