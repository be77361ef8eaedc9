/*
 * Creates SendHistoryActivityWorker for WorkManager and wires an upload path from the local
 * history tables to the history API. create reads the three history DAOs from the
 * PersistenceDatabase provider and hands them, with the API service, to
 * UploadHistoryDataManagerImpl. It wraps that manager in SendHistoryActivityInteractorImpl. It
 * then adds interactors for reading history, for enqueuing daily-goal loads and for intraday
 * syncs.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.data.history.activities.data_managers.UploadHistoryDataManagerImpl
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao
import tech.torravel.walkfit.data.history.activities.network.HistoryActivityApiService
import tech.torravel.walkfit.data.main.db.PersistenceDatabase
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.EnqueueSyncHistoryDailyGoalIntradaysInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.SendHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.workers.SendHistoryActivityWorker
import tech.torravel.walkfit.domain_impl.history.activities.workers.SendHistoryActivityWorker_AssistedFactory
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.EnqueueLoadDailyGoalsInteractorImpl

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_34(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SendHistoryActivityWorker_AssistedFactory {
  /**
   * Builds a new object graph for each worker. The DAOs and the API service come from singleton
   * providers, while the data manager and the interactor wrappers are constructed on every call.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker {
    // The database is looked up through the persistenceDatabase provider once per DAO, so all
    // three DAO lookups go through the same provider.
    val historyActivityDao: HistoryActivityDao =
        (switchingProvider.singletonCImpl.persistenceDatabase.get() as PersistenceDatabase).historyActivityDao()
    Preconditions.b(historyActivityDao)
    val historyDetailDao: HistoryDetailDao =
        (switchingProvider.singletonCImpl.persistenceDatabase.get() as PersistenceDatabase).historyDetailDao()
    Preconditions.b(historyDetailDao)
    val historyGpsDao: HistoryGpsDao =
        (switchingProvider.singletonCImpl.persistenceDatabase.get() as PersistenceDatabase).historyGpsDao()
    Preconditions.b(historyGpsDao)
    // UploadHistoryDataManagerImpl receives the DAOs in activity, detail, gps order, followed by
    // the API service, and these match its constructor by position.
    val sendHistoryActivityInteractor = SendHistoryActivityInteractorImpl(UploadHistoryDataManagerImpl(historyActivityDao,
        historyDetailDao,
        historyGpsDao,
        switchingProvider.singletonCImpl.historyActivityApiService.get() as HistoryActivityApiService))
    // Obtained through a static helper on SingletonCImpl that takes the component as an explicit
    // argument, rather than through an instance method.
    val getHistoryActivityInteractor: GetHistoryActivityInteractorImpl =
        DaggerApp_HiltComponents_SingletonC.SingletonCImpl.createGetHistoryActivityInteractorImpl(switchingProvider.singletonCImpl)
    // EnqueueLoadDailyGoalsInteractorImpl gets its Context from the component's contextModule, not
    // from the appContext passed to create.
    val context = switchingProvider.singletonCImpl.contextModule.context
    Preconditions.b(context)
    // The constructor takes appContext, workerParams, then four interactors. Only the intraday
    // sync interactor comes through a shared provider; the others are built in this method.
    return SendHistoryActivityWorker(
      appContext,
      workerParams,
      sendHistoryActivityInteractor,
      getHistoryActivityInteractor,
      EnqueueLoadDailyGoalsInteractorImpl(context),
      switchingProvider.singletonCImpl.enqueueSyncHistoryDailyGoalIntradaysInteractorProvider.get() as
          EnqueueSyncHistoryDailyGoalIntradaysInteractor
    )
  }
}
