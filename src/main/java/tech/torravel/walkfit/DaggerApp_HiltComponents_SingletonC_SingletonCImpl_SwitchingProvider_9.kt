/*
 * Supplies a ClearOutdatedCachedMediaFilesWorker through its assisted factory, creating a new
 * worker and a new ClearOutdatedCachedMediaFilesInteractorImpl on each createWorker call. The
 * interactor receives the application context from the singleton component and the analytics
 * tracker from its provider. The worker itself gets the context passed in by the caller.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.ClearOutdatedCachedMediaFilesInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.workers.ClearOutdatedCachedMediaFilesWorker
import tech.torravel.walkfit.domain_impl.workout.workers.ClearOutdatedCachedMediaFilesWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_9(
    val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
) : ClearOutdatedCachedMediaFilesWorker_AssistedFactory {
    override fun createWorker(context: Context, parameters: WorkerParameters): ListenableWorker {
        val singletonCImpl = switchingProvider.singletonCImpl
        val appAnalyticsTracker: AppAnalyticsTracker = singletonCImpl.appAnalyticsTrackerProvider.get()
        // The interactor gets the application-wide context from applicationContextModule rather
        // than the context argument. The context argument is passed only to the worker below.
        val applicationContext: Context = singletonCImpl.applicationContextModule.applicationContext
        Preconditions.b(applicationContext)
        val clearOutdatedCachedMediaFilesInteractorImpl =
            ClearOutdatedCachedMediaFilesInteractorImpl(
                context = applicationContext,
                tracker = appAnalyticsTracker,
            )
        // Named arguments map the caller's context and parameters onto the worker, alongside the
        // interactor built just above.
        val clearOutdatedCachedMediaFilesWorker =
            ClearOutdatedCachedMediaFilesWorker(
                context = context,
                workerParams = parameters,
                interactor = clearOutdatedCachedMediaFilesInteractorImpl,
            )
        return clearOutdatedCachedMediaFilesWorker
    }
}
