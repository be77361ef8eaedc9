/*
 * Builds the worker that adds watch health data points to intraday history, assembling the
 * worker's interactor from parts of the singleton component on each call.
 * createAddWatchHealthDataPointsWorker calls the private builders, which create three things: a
 * data client for the wearable passive health path, an interactor that writes daily goal
 * intradays, and an interactor that reads the selected integration source. None of the builders
 * keeps state, so every worker gets its own newly constructed interactor graph.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.AddHistoryDailyGoalIntradaysInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.interactors.AddWatchHealthDataPointsToIntradayInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.workers.AddWatchHealthDataPointsWorker
import tech.torravel.walkfit.domain_impl.wear.workers.AddWatchHealthDataPointsWorker_AssistedFactory
import tech.torravel.walkfit.shared.data.client.PassiveHealthDataPointsDataClient
import tech.torravel.walkfit.shared.data.client.base.WearablePath

internal class AddWatchHealthDataPointsWorkerAssistedFactoryImpl(
    private val switchingProvider: SwitchingProvider
) : AddWatchHealthDataPointsWorker_AssistedFactory {
  /**
   * The interactor is passed by name ahead of the positional context and params. Kotlin accepts
   * this only because the named argument is in its own first position, so reordering the worker's
   * constructor would break this call.
   */
  override fun createAddWatchHealthDataPointsWorker(context: Context, params: WorkerParameters):
      ListenableWorker = AddWatchHealthDataPointsWorker(
      addWatchHealthDataPointsToIntradayInteractor = addWatchHealthDataPointsToIntradayInteractorImpl(),
  context, params)

  private fun addWatchHealthDataPointsToIntradayInteractorImpl():
      AddWatchHealthDataPointsToIntradayInteractorImpl =
      AddWatchHealthDataPointsToIntradayInteractorImpl(passiveHealthDataPointsDataClient =
      passiveHealthDataPointsDataClient(), addHistoryDailyGoalIntradaysInteractor =
      addHistoryDailyGoalIntradaysInteractorImpl(), getSelectedIntegrationSourceInteractor =
      getSelectedIntegrationSourceInteractorImpl())

  /**
   * Binds the wearable data client to the fixed "data_points" key and the
   * WEAR_PASSIVE_HEALTH_DATA_POINTS path. Changing either value changes which wearable data this
   * client addresses.
   */
  private fun passiveHealthDataPointsDataClient(): PassiveHealthDataPointsDataClient =
      PassiveHealthDataPointsDataClient(switchingProvider.singletonCImpl.getWearableDataClient(),
      "data_points", WearablePath.WEAR_PASSIVE_HEALTH_DATA_POINTS)

  /**
   * The intraday interactor wraps only the history daily goal intraday repository from the
   * component.
   */
  private fun addHistoryDailyGoalIntradaysInteractorImpl():
      AddHistoryDailyGoalIntradaysInteractorImpl =
      AddHistoryDailyGoalIntradaysInteractorImpl(switchingProvider.singletonCImpl.historyDailyGoalIntradayRepositoryImpl())

  private fun getSelectedIntegrationSourceInteractorImpl():
      GetSelectedIntegrationSourceInteractorImpl =
      GetSelectedIntegrationSourceInteractorImpl(switchingProvider.singletonCImpl.integrationsRepositoryImpl())
}
