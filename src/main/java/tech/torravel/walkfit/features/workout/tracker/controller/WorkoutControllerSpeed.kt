/*
 * Projects a flow of SpeedInfo to its speed values, emitting one Double for every upstream item.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo

/**
 * Simply take speed property from [SpeedInfo]
 */
internal fun Flow<SpeedInfo>.speed(): Flow<Double> {
    return map { it.speed }
}
