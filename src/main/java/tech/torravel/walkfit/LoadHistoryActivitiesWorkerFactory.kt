/*
 * Supplies LoadHistoryActivitiesWorker instances whose interactor pairs the history activity
 * repository with a DownloadHistoryDataManagerImpl. That data manager is given three DAOs from the
 * persistence database plus the history activity API service, so one interactor reaches both the
 * local tables and the remote API. Context and WorkerParameters are passed through unchanged.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.data.history.activities.data_managers.DownloadHistoryDataManagerImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.LoadHistoryActivitiesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.workers.LoadHistoryActivitiesWorker
import tech.torravel.walkfit.domain_impl.history.activities.workers.LoadHistoryActivitiesWorker_AssistedFactory

class LoadHistoryActivitiesWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : LoadHistoryActivitiesWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // The repository and the API service are each fetched once into a local and then reused in
        // the nested constructor calls below.
        val historyActivityRepository = switchingProvider.singletonCImpl.historyActivityRepositoryImpl()
        val historyActivityApiService = switchingProvider.singletonCImpl.historyActivityApiServiceProvider.get()
        // Each of the three DAOs is read with its own persistenceDatabaseProvider.get() call. They
        // are passed in positional order, activity first, then detail, then GPS, and the API
        // service comes last.
        return LoadHistoryActivitiesWorker(
            context,
            parameters,
            LoadHistoryActivitiesInteractorImpl(
                historyActivityRepository,
                DownloadHistoryDataManagerImpl(
                    switchingProvider.singletonCImpl.persistenceDatabaseProvider.get().getHistoryActivityDao().also { Preconditions.b(it) },
                    switchingProvider.singletonCImpl.persistenceDatabaseProvider.get().getHistoryDetailDao().also { Preconditions.b(it) },
                    switchingProvider.singletonCImpl.persistenceDatabaseProvider.get().getHistoryGpsDao().also { Preconditions.b(it) },
                    historyActivityApiService,
                ),
            ),
        )
    }
}
