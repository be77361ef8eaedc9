/*
 * Serves the values a free-walk tracker configuration screen reads: the user's measurement units
 * as a flow, the activity goal distance, the selected tracker type and the current tracker config.
 * Each value is read from a repository's preferences on every call, and nothing is cached in the
 * view model.
 */
package tech.torravel.walkfit.ui.free_walk.config

import go.ConfigRepository
import go.DataSource
import go.GoalRepository
import tech.torravel.fitapps_arch.mapper.Mapper
import go.StepsRepository
import go.Tracker
import go.TrackerRepository
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.tools.Units as MeasurementUnits
import nq.UserProvider
import rg.TrackerConfig
import rg.get
import rg.getOrNull
import rp.TrackerType
import tech.torravel.fitapps_arch.BaseViewModel

class ConfigFreeWalkTrackerViewModel(
	private val configRepository: ConfigRepository,
	private val trackerRepository: TrackerRepository,
	private val goalRepository: GoalRepository,
	private val dataSource: DataSource,
	private val mapper: Mapper,
	private val tracker: Tracker,
	userProvider: UserProvider,
	private val stepsRepository: StepsRepository,
) : BaseViewModel() {

	val userState: Flow<MeasurementUnits> = userProvider.measurementUnits()

	suspend fun activityGoalDistance(): Double {
		// The stored goal is converted to Double, whatever numeric type the preference holds.
		return mapper.preferences.activityGoalDistance.get().toDouble()
	}

	suspend fun loadTrackerType(): TrackerType {
		val value = trackerRepository.preferences.selectedTrackerType.getOrNull()
		// A missing stored key, or one that matches no TrackerType, falls back to STEPS.
		return TrackerType.values().find { it.key == value } ?: TrackerType.STEPS
	}

	fun getConfig(): TrackerConfig {
		return configRepository.preferences.trackerConfig.current()
	}
}
