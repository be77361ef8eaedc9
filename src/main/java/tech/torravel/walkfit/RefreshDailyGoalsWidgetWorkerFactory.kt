/*
 * Assembles RefreshDailyGoalsWidgetWorker and the tree of widget interactors it runs. The refresh
 * interactor receives the glance-id provider, today's daily goal flow, an authorization check, the
 * preview provider and a setter interactor. The setter in turn holds a resolver that uses user
 * units, a DailyGoalsWidgetDataStore and an UpdateWidgetProviderImpl. Every object not taken from
 * the component is created fresh for each worker.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.widgets.data_store.DailyGoalsWidgetDataStore
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.RefreshDailyGoalsWidgetInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.ResolveDailyGoalsWidgetDataInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.SetDailyGoalsDataWidgetInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.workers.RefreshDailyGoalsWidgetWorker
import tech.torravel.walkfit.domain_impl.widgets.workers.RefreshDailyGoalsWidgetWorker_AssistedFactory
import tech.torravel.walkfit.features.widgets.providers.UpdateWidgetProviderImpl

class RefreshDailyGoalsWidgetWorkerFactory(
    private val provider: SwitchingProvider<*>
) : RefreshDailyGoalsWidgetWorker_AssistedFactory {
    /**
     * widgetGlanceIdsProviderImpl() and updateWidgetPreviewProviderImpl() are each called twice in
     * this tree. Whether each pair of calls returns one shared object depends on how the component
     * scopes them.
     */
    override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        val component = provider.singletonCImpl
        // This context is read once and goes to UpdateWidgetProviderImpl. The data store below
        // fetches the same application context a second time with its own check, so both helpers
        // get the application context, not the worker's context.
        val appContext = component.applicationContextModule.applicationContext.also { Preconditions.b(it) }
        // The worker itself gets the context WorkManager passed in, while the widget helpers get
        // the application context.
        return RefreshDailyGoalsWidgetWorker(
            appContext = context,
            workerParams = workerParameters,
            refreshDailyGoalsWidgetInteractor = RefreshDailyGoalsWidgetInteractorImpl(
                widgetGlanceIdsProvider = component.widgetGlanceIdsProviderImpl(),
                getTodayDailyGoalFlowInteractor = component.getTodayDailyGoalFlowInteractorImpl(),
                setDailyGoalsDataWidgetInteractor = SetDailyGoalsDataWidgetInteractorImpl(
                    updateWidgetProvider = UpdateWidgetProviderImpl(
                        appContext = appContext,
                        updateWidgetPreviewProvider = component.updateWidgetPreviewProviderImpl()
                    ),
                    dailyGoalsWidgetDataStore = DailyGoalsWidgetDataStore(
                        context = component.applicationContextModule.applicationContext.also { Preconditions.b(it) },
                        widgetGlanceIdsProvider = component.widgetGlanceIdsProviderImpl()
                    ),
                    resolveDailyGoalsWidgetDataInteractor = ResolveDailyGoalsWidgetDataInteractorImpl(
                        getUserUnitsInteractor = component.getUserUnitsInteractorImpl()
                    )
                ),
                isUserAuthorizedInteractor = component.isUserAuthorizedInteractorImpl(),
                updateWidgetPreviewProvider = component.updateWidgetPreviewProviderImpl()
            )
        )
    }
}
