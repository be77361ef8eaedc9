/*
 * Moves the app to one health data source. It refreshes the integrations, sends intraday data
 * tagged with the migration trigger, deletes a local database, and moves Fitbit authorization. It
 * then selects the first connected source in the order Fitbit, Health Service, Google Fit.
 * Failures in the database deletion or the Fitbit step are only logged. Any other failure is
 * wrapped, logged to Sentry and rethrown. Source selection runs last, so it reads integrations
 * after they have been loaded and processed.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.core.utils.ErrorLogger
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.domain.integrations.interactors.integrations.MigrateToSingleSourceOfHealthDataInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.SendDailyGoalIntradaysInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.MigrateFitbitAuthorizationInteractorImpl
import tech.torravel.walkfit.shared.data.client.PassiveHealthEnableDataClient
import tech.torravel.walkfit.utils.AppErrorLogger

@Bound
class MigrateToSingleSourceOfHealthDataInteractorImpl @Inject constructor(
    private val sendIntradaysInteractor: SendDailyGoalIntradaysInteractorImpl,
    private val migrateFitbitAuthorizationInteractor: MigrateFitbitAuthorizationInteractorImpl,
    private val getAllIntegrationsInteractor: GetAllIntegrationsInteractorImpl,
    private val selectIntegrationInteractor: SelectIntegrationInteractorImpl,
    private val loadIntegrationsInteractor: LoadIntegrationsInteractorImpl,
    private val passiveHealthEnableDataClient: PassiveHealthEnableDataClient,
    private val googleFitClient: GoogleFitClient,
    @ApplicationContext private val context: Context,
    private val errorLogger: AppErrorLogger,
) : MigrateToSingleSourceOfHealthDataInteractor {
    override suspend fun migrate() {
        try {
            // Runs first so the later source selection sees freshly processed integration
            // statuses.
            loadIntegrationsInteractor.load()
            sendIntradaysInteractor(SendIntradayTrigger.SINGLE_SOURCE_MIGRATION)
            // A failure here is logged globally and swallowed, so the migration still goes on.
            runCatching { context.deleteDatabase("data-manager.db") }
                .onFailure { GlobalExceptionLogger.log(it) }
            // A Fitbit failure is wrapped and logged under the Fitbit domain but does not stop the
            // migration. Source selection still runs afterward.
            runCatching { migrateFitbitAuthorizationInteractor() }
                .onFailure {
                    errorLogger.log(
                        exception = FitbitAuthorizationMigrationException(
                            "Failed to migrate Fitbit authorization to backend",
                            it,
                        ),
                        domain = ErrorLogger.Domain.Fitbit
                    )
                }
            selectNewHealthDataSource()
        } catch (ex: Throwable) {
            val outerException = MigrationToSingleSourceOfHealthDataException(
                message = "Failed to migrate data to single source of health data",
                cause = ex,
            )
            errorLogger.log(
                exception = outerException,
                targets = setOf(ErrorLogger.Target.Sentry)
            )
            // The exception is rethrown after logging, so the caller still sees that the migration
            // failed.
            throw outerException
        }
    }

    private suspend fun selectNewHealthDataSource() {
        // first() takes one snapshot of the integrations flow, suspending until it emits.
        val integrations = getAllIntegrationsInteractor
            .observe()
            .first()

        // The list order sets the priority. For example, if Fitbit is disconnected and both Health
        // Service and Google Fit are connected, Health Service is chosen. If none is connected,
        // the result is null.
        val newSource = listOf(
            HealthSource.FITBIT,
            HealthSource.HEALTH_SERVICE,
            HealthSource.GOOGLE_FIT
        ).firstOrNull { source ->
            integrations.find { it.source == source }?.connected == true
        }

        // Nothing is selected when no source is connected.
        newSource?.let { selectIntegrationInteractor(it) }

        // This also runs when newSource is null.
        if (newSource != HealthSource.HEALTH_SERVICE) {
            passiveHealthEnableDataClient.put(false, true, null)
        }

        if (newSource == HealthSource.GOOGLE_FIT) {
            // do nothing
        } else {
            // Google Fit is disconnected whenever it was not chosen, including when no source is
            // connected.
            googleFitClient.disconnect()
        }
    }
}
