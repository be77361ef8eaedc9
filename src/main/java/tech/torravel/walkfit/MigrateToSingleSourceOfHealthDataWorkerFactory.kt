/*
 * Supplies MigrateToSingleSourceOfHealthDataWorker instances, each holding one migration
 * interactor that draws on integration, Fitbit, Google Fit, wearable-data and daily-goal
 * dependencies. Several helpers are constructed inline: the Fitbit authorization migrator, the
 * integrations reader, the integration selector, the passive-health data client and the error
 * logger. The remaining dependencies are taken directly from SingletonCImpl. Context and
 * WorkerParameters are forwarded unchanged.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.MigrateFitbitAuthorizationInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetAllIntegrationsInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.MigrateToSingleSourceOfHealthDataInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.SelectIntegrationInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.worker.MigrateToSingleSourceOfHealthDataWorker
import tech.torravel.walkfit.domain_impl.integrations.worker.MigrateToSingleSourceOfHealthDataWorker_AssistedFactory
import tech.torravel.walkfit.shared.data.client.PassiveHealthEnableDataClient
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.utils.AppErrorLogger

/**
 * Holds only switchingProvider, which is read again through singletonCImpl on every create call.
 */
class MigrateToSingleSourceOfHealthDataWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : MigrateToSingleSourceOfHealthDataWorker_AssistedFactory {

    /**
     * Nothing is cached between calls, so each worker receives its own newly built migration
     * interactor and nested helpers.
     */
    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // The migration interactor takes nine positional arguments, in this order: the
        // intraday-sending interactor, the Fitbit migrator, the all-integrations reader (built on
        // the selected-source flow and the connection check), the selector, the integrations
        // loader, a PassiveHealthEnableDataClient, the Google Fit client, the application context
        // and AppErrorLogger(0). The PassiveHealthEnableDataClient is given the data client,
        // "toggle" and WearablePath.PHONE_PASSIVE_HEALTH_DATA_ENABLE. Each of the three consumers
        // of integrationsRepositoryImpl() gets the result of a separate call.
        return MigrateToSingleSourceOfHealthDataWorker(
            context,
            parameters,
            MigrateToSingleSourceOfHealthDataInteractorImpl(
                switchingProvider.singletonCImpl.sendDailyGoalIntradaysInteractorImpl(),
                MigrateFitbitAuthorizationInteractorImpl(
                    switchingProvider.singletonCImpl.integrationsRepositoryImpl(),
                    switchingProvider.singletonCImpl.trackFitBitConnectionStatusInteractorImpl(),
                    switchingProvider.singletonCImpl.applicationContextModule.applicationContext.also { Preconditions.b(it) }
                ),
                GetAllIntegrationsInteractorImpl(
                    GetSelectedIntegrationSourceFlowInteractorImpl(switchingProvider.singletonCImpl.integrationsRepositoryImpl()),
                    switchingProvider.singletonCImpl.isIntegrationConnectedInteractorImpl(),
                ),
                SelectIntegrationInteractorImpl(
                    switchingProvider.singletonCImpl.integrationsRepositoryImpl(),
                    switchingProvider.singletonCImpl.processUpdatedIntegrationStatusesInteractorImpl(),
                    switchingProvider.singletonCImpl.sendDailyGoalIntradaysInteractorImpl(),
                ),
                switchingProvider.singletonCImpl.loadIntegrationsInteractorImpl(),
                PassiveHealthEnableDataClient(
                    switchingProvider.singletonCImpl.dataClient(),
                    "toggle",
                    WearablePath.PHONE_PASSIVE_HEALTH_DATA_ENABLE,
                ),
                switchingProvider.singletonCImpl.googleFitClientProvider.get(),
                switchingProvider.singletonCImpl.applicationContextModule.applicationContext.also { Preconditions.b(it) },
                AppErrorLogger(0),
            ),
        )
    }
}
