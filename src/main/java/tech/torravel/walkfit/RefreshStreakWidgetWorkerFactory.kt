/*
 * Assembles RefreshStreakWidgetWorker with a refresh interactor that receives several parts. These
 * are the glance-id provider, the preview provider and a setter that writes through
 * UpdateWidgetProviderImpl and StreakWidgetDataStore. It also gets a separate resolver built from
 * the authorization check, the current streak duration and the weekly progress interactors. Unlike
 * the daily goals factory, the resolver sits beside the setter rather than inside it, and the
 * authorization check goes to the resolver. All interactors here are created anew for each worker.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.widgets.data_store.StreakWidgetDataStore
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.RefreshStreakWidgetInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.ResolveStreakWidgetDataInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.SetStreakWidgetDataInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.workers.RefreshStreakWidgetWorker
import tech.torravel.walkfit.domain_impl.widgets.workers.RefreshStreakWidgetWorker_AssistedFactory
import tech.torravel.walkfit.features.widgets.providers.UpdateWidgetProviderImpl

class RefreshStreakWidgetWorkerFactory(
    private val provider: SwitchingProvider<*>
) : RefreshStreakWidgetWorker_AssistedFactory {
    /**
     * widgetGlanceIdsProviderImpl() is requested once for the refresh interactor and once for the
     * data store. updateWidgetPreviewProviderImpl() is requested once for UpdateWidgetProviderImpl
     * and once for the refresh interactor. Whether these calls share objects depends on the
     * component's scoping.
     */
    override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        val component = provider.singletonCImpl
        // This application context goes to UpdateWidgetProviderImpl. StreakWidgetDataStore reads
        // it again with a second check, so both helpers get the application context while the
        // worker gets the context WorkManager supplied.
        val appContext = component.applicationContextModule.applicationContext.also { Preconditions.b(it) }
        return RefreshStreakWidgetWorker(
            appContext = context,
            workerParams = workerParameters,
            refreshStreakWidgetInteractor = RefreshStreakWidgetInteractorImpl(
                widgetGlanceIdsProvider = component.widgetGlanceIdsProviderImpl(),
                setStreakWidgetDataInteractor = SetStreakWidgetDataInteractorImpl(
                    updateWidgetProvider = UpdateWidgetProviderImpl(
                        appContext = appContext,
                        updateWidgetPreviewProvider = component.updateWidgetPreviewProviderImpl()
                    ),
                    streakWidgetDataStore = StreakWidgetDataStore(
                        context = component.applicationContextModule.applicationContext.also { Preconditions.b(it) },
                        widgetGlanceIdsProvider = component.widgetGlanceIdsProviderImpl()
                    )
                ),
                resolveStreakWidgetDataInteractor = ResolveStreakWidgetDataInteractorImpl(
                    isUserAuthorizedInteractor = component.isUserAuthorizedInteractorImpl(),
                    getCurrentStreakDuration = component.getCurrentStreakDurationInteractorImpl(),
                    getWeeklyProgressInteractor = component.getWeeklyProgressInteractorImpl(),
                ),
                updateWidgetPreviewProvider = component.updateWidgetPreviewProviderImpl()
            )
        )
    }
}
